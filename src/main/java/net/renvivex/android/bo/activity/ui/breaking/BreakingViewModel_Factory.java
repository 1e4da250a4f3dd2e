/*
 * Builds BreakingViewModel instances from four providers: a breaking-news repository, a language
 * string, shared preferences and a network flag. get() reads each provider once, in constructor
 * order, and passes the values to newInstance, which calls the constructor. Both create overloads
 * return a new factory; the javax.inject one adapts its providers first.
 */
package net.renvivex.android.bo.activity.ui.breaking;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepositoryInterface;

public final class BreakingViewModel_Factory implements Factory<BreakingViewModel> {
  private final Provider<BreakingRepositoryInterface> repositoryProvider;

  private final Provider<String> langProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Yields a boxed Boolean, and newInstance takes a primitive boolean, so a null from this
   * provider makes get() throw NullPointerException during unboxing.
   */
  private final Provider<Boolean> hasNetWorkProvider;

  public BreakingViewModel_Factory(Provider<BreakingRepositoryInterface> repositoryProvider,
      Provider<String> langProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Boolean> hasNetWorkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.langProvider = langProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.hasNetWorkProvider = hasNetWorkProvider;
  }

  @Override
  public BreakingViewModel get() {
    // Builds a new view model and queries every provider again on each call; the factory caches
    // nothing.
    return newInstance(repositoryProvider.get(), langProvider.get(), sharedPreferencesProvider.get(), hasNetWorkProvider.get());
  }

  public static BreakingViewModel_Factory create(
      javax.inject.Provider<BreakingRepositoryInterface> repositoryProvider,
      javax.inject.Provider<String> langProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<Boolean> hasNetWorkProvider) {
    // Adapts all four javax.inject providers, so the factory only ever stores
    // dagger.internal.Provider fields.
    return new BreakingViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(langProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(hasNetWorkProvider));
  }

  public static BreakingViewModel_Factory create(
      Provider<BreakingRepositoryInterface> repositoryProvider, Provider<String> langProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Boolean> hasNetWorkProvider) {
    return new BreakingViewModel_Factory(repositoryProvider, langProvider, sharedPreferencesProvider, hasNetWorkProvider);
  }

  /**
   * Lets a caller that already holds the four values skip the providers and construct the view
   * model directly.
   */
  public static BreakingViewModel newInstance(BreakingRepositoryInterface repository, String lang,
      SharedPreferences sharedPreferences, boolean hasNetWork) {
    return new BreakingViewModel(repository, lang, sharedPreferences, hasNetWork);
  }
}
