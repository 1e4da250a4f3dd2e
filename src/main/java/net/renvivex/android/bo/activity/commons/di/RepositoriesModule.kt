/*
 * Maps each repository interface to its concrete class, so callers can depend on the interface
 * alone. Every method is an abstract @Binds with no body. Dagger reads only the parameter type,
 * which is the implementation, and the return type, which is the interface, so the method names,
 * including the Ine endings, play no part. Each implementation class must itself be constructible
 * by Dagger, for example through an @Inject constructor, or the graph fails at compile time.
 * @Singleton on each binding means every injection of one interface shares a single instance for
 * the component's lifetime.
 */
package net.renvivex.android.bo.activity.commons.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepository
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.EngagementRepository
import net.renvivex.android.bo.activity.commons.data.repo.EngagementRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepository
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.FollowedProgramRepository
import net.renvivex.android.bo.activity.commons.data.repo.FollowedProgramRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.LikedEpisodeRepository
import net.renvivex.android.bo.activity.commons.data.repo.LikedEpisodeRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepository
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.NavigationArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.NavigationArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepository
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SavedArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedArticleRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SavedEpisodeRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedEpisodeRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.ScriptRepository
import net.renvivex.android.bo.activity.commons.data.repo.ScriptRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepository
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepositoryInterface
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepository
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepositoryInterface

@Module
abstract class RepositoriesModule {
    /**
     * Requests for BreakingRepositoryInterface receive the BreakingRepository instance. A second
     * binding for this same interface would be a duplicate-binding error.
     */
    @Binds
    @Singleton
    abstract fun getBreakingRepositoryInterface(repository: BreakingRepository): BreakingRepositoryInterface

    @Binds
    @Singleton
    abstract fun getSectionRepositoryIne(repository: SectionRepository): SectionRepositoryInterface

    @Binds
    @Singleton
    abstract fun getSavedArticleRepositoryIne(repository: SavedArticleRepository): SavedArticleRepositoryInterface

    @Binds
    @Singleton
    abstract fun getSavedEpisodeRepositoryIne(repository: SavedEpisodeRepository): SavedEpisodeRepositoryInterface

    @Binds
    @Singleton
    abstract fun getLikedEpisodeRepositoryIne(repository: LikedEpisodeRepository): LikedEpisodeRepositoryInterface

    /**
     * Injecting ArticleRepository directly bypasses this scope. Unless that class is scoped
     * itself, it yields a fresh instance each time, while the interface always yields the shared
     * one.
     */
    @Binds
    @Singleton
    abstract fun getArticleRepositoryIne(repository: ArticleRepository): ArticleRepositoryInterface

    @Binds
    @Singleton
    abstract fun getEngagementRepositoryIne(repository: EngagementRepository): EngagementRepositoryInterface

    @Binds
    @Singleton
    abstract fun getNavigationArticleRepositoryIne(repository: NavigationArticleRepository): NavigationArticleRepositoryInterface

    @Binds
    @Singleton
    abstract fun getSectionComponentRepositoryIne(repository: SectionComponentRepository): SectionComponentRepositoryInterface

    /**
     * Bindings may appear in any order; Dagger resolves dependencies by type, not by where they
     * are declared.
     */
    @Binds
    @Singleton
    abstract fun getMediaProgressRepositoryInterface(repository: MediaProgressRepository): MediaProgressRepositoryInterface

    @Binds
    @Singleton
    abstract fun getProgramRepositoryInterface(repository: ProgramRepository): ProgramRepositoryInterface

    @Binds
    @Singleton
    abstract fun getStreamRepositoryInterface(repository: StreamRepository): StreamRepositoryInterface

    @Binds
    @Singleton
    abstract fun getSavedContentRepositoryInterface(repository: SavedContentRepository): SavedContentRepositoryInterface

    /**
     * Consumers of ScriptRepositoryInterface get ScriptRepository. Swapping the implementation,
     * for example for a fake, means changing only this parameter type.
     */
    @Binds
    @Singleton
    abstract fun getScriptRepositoryInterface(repository: ScriptRepository): ScriptRepositoryInterface

    @Binds
    @Singleton
    abstract fun getEpisodeRepositoryIne(repository: EpisodeRepository): EpisodeRepositoryInterface

    /**
     * The method name says Programs while the types say Program. Only the types,
     * FollowedProgramRepository to FollowedProgramRepositoryInterface, decide the binding.
     */
    @Binds
    @Singleton
    abstract  fun getFollowedProgramsRepositoryIne(repository: FollowedProgramRepository): FollowedProgramRepositoryInterface
}
