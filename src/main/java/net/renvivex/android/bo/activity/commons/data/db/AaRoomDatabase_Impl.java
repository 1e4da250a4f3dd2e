/*
 * Extends AaRoomDatabase with one private slot for each of 44 data-access object types. Each slot
 * is declared volatile and has no initializer, so it starts as null. A value written to any slot
 * by one thread is then visible to reads on every other thread. The class is final and cannot be
 * subclassed, so AaRoomDatabase_Impl is the concrete type behind these slots.
 */
package net.renvivex.android.bo.activity.commons.data.db;

import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.AudioDao;
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao;
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.LocationArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleComponentCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionEpisodeComponentCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao;
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao;
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentEpisodesCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentProgramCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao;
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao;
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.TagDao;
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao;
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao;

/**
 * Silences unchecked and deprecation warnings for the whole class body, so raw-type casts or
 * deprecated calls inside it compile quietly; the annotation has no effect at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AaRoomDatabase_Impl extends AaRoomDatabase {

  // The volatile modifier guarantees visibility, not atomicity: two threads that both find this
  // slot null can each assign a different instance, and the last write wins. Code that fills the
  // slot must therefore tolerate or guard against that race if a single instance per database is
  // required.
  private volatile BreakingDao _breakingDao;

  private volatile ArticleDao _articleDao;

  private volatile SectionDao _sectionDao;

  private volatile ProgramDao _programDao;

  private volatile VideoDao _videoDao;

  // Like every slot in this class, it has no initializer and reads null until something assigns
  // it, so any reader has to handle the null case rather than assume the slot is ready.
  private volatile SectionArticleCrossRefDao _sectionArticleCrossRefDao;

  private volatile RelatedArticleCrossRefDao _relatedArticleCrossRefDao;

  private volatile MoreArticleCrossRefDao _moreArticleCrossRefDao;

  private volatile ImageDao _imageDao;

  private volatile AudioDao _audioDao;

  private volatile RemoteKeysDao _remoteKeysDao;

  private volatile MainSectionDao _mainSectionDao;

  private volatile MainSectionArticleCrossRefDao _mainSectionArticleCrossRefDao;

  private volatile NavigationArticleDao _navigationArticleDao;

  private volatile MainSectionArticleComponentCrossRefDao _mainSectionArticleComponentCrossRefDao;

  private volatile MainSectionEpisodeComponentCrossRefDao _mainSectionEpisodeComponentCrossRefDao;

  private volatile EngagementDao _engagementDao;

  private volatile ArticleComponentDao _articleComponentDao;

  // Each slot holds a distinct DAO type, so there are no duplicate fields; reading one slot never
  // tells you anything about whether another has been filled.
  private volatile SectionComponentDao _sectionComponentDao;

  private volatile TextListItemDao _textListItemDao;

  private volatile StreamDao _streamDao;

  private volatile SectionComponentArticleCrossRefDao _sectionComponentArticleCrossRefDao;

  private volatile SectionComponentEpisodesCrossRefDao _sectionComponentEpisodesCrossRefDao;

  private volatile SectionComponentProgramCrossRefDao _sectionComponentProgramCrossRefDao;

  private volatile BeforeGoArticleCrossRefDao _beforeGoArticleCrossRefDao;

  private volatile OtherLiveDao _otherLiveDao;

  private volatile EpisodeDao _episodeDao;

  private volatile RelatedProgramCrossRefDao _relatedProgramCrossRefDao;

  // The slots share no lock or other common state, and setting or reading one never touches the
  // others.
  private volatile MediaProgressDao _mediaProgressDao;

  private volatile EpisodeComponentDao _episodeComponentDao;

  private volatile ScriptDao _scriptDao;

  private volatile ReadBreakingDao _readBreakingDao;

  private volatile SavedArticleDao _savedArticleDao;

  private volatile SavedEpisodeDao _savedEpisodeDao;

  // The volatile write also publishes the assigned object safely: a thread that sees the non-null
  // reference also sees every write made before it was stored.
  private volatile SavedContentDao _savedContentDao;

  private volatile LikedEpisodeDao _likedEpisodeDao;

  private volatile FollowedProgramDao _followedProgramDao;

  private volatile TagDao _tagDao;

  private volatile TagArticleCrossRefDao _tagArticleCrossRefDao;

  private volatile LocationDao _locationDao;

  private volatile LocationArticleCrossRefDao _locationArticleCrossRefDao;

  private volatile PlayListDao _playListDao;

  private volatile SourceDao _sourceDao;

  // This is the last of the 44 slots. A DAO slot added later should keep the volatile modifier so
  // it gets the same cross-thread visibility as the rest.
  private volatile SourceArticleCrossRefDao _sourceArticleCrossRefDao;

}
