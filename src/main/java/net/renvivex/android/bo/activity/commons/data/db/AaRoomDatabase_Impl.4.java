/*
 * Hands out one lazily built data-access object for each kind of stored record, each tied to this
 * database instance. Every accessor takes the same path. It reads a volatile field without
 * locking. Only when that field is null does it enter a block synchronized on this instance,
 * re-check the field, build the matching _Impl with this database as its argument, and store it.
 * Later calls return that cached object, so callers may keep a returned DAO or ask again freely.
 * No call order is required, and any accessor may be the first one used.
 */
package net.renvivex.android.bo.activity.commons.data.db;

import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.AudioDao;
import net.renvivex.android.bo.activity.commons.data.dao.AudioDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao;
import net.renvivex.android.bo.activity.commons.data.dao.EngagementDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.EpisodeDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.FollowedProgramDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.LikedEpisodeDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.LocationArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.LocationArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao;
import net.renvivex.android.bo.activity.commons.data.dao.LocationDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleComponentCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleComponentCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionEpisodeComponentCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MainSectionEpisodeComponentCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.MoreArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.NavigationArticleDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao;
import net.renvivex.android.bo.activity.commons.data.dao.PlayListDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.RelatedProgramCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao;
import net.renvivex.android.bo.activity.commons.data.dao.RemoteKeysDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedArticleDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedEpisodeDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao;
import net.renvivex.android.bo.activity.commons.data.dao.ScriptDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentProgramCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionComponentProgramCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.SourceArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao;
import net.renvivex.android.bo.activity.commons.data.dao.SourceDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.dao.TagArticleCrossRefDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.TagDao;
import net.renvivex.android.bo.activity.commons.data.dao.TagDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao;
import net.renvivex.android.bo.activity.commons.data.dao.TextListItemDao_Impl;
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao;
import net.renvivex.android.bo.activity.commons.data.dao.VideoDao_Impl;

/**
 * Each accessor overrides a method declared by AaRoomDatabase, so callers reach these DAOs through
 * the parent type without naming the _Impl classes. Because the class is final, the caching logic
 * cannot be replaced by a subclass.
 */
public final class AaRoomDatabase_Impl extends AaRoomDatabase {
  /**
   * Null until videoDao() first runs, then fixed for the life of this object. It is volatile so
   * that a thread seeing a non-null value on the unlocked fast path also sees the constructor's
   * writes. Without that, the fast path could return a partly built object. The same reasoning
   * holds for every cached field below.
   */
  private volatile VideoDao _videoDao;

  private volatile SourceDao _sourceDao;

  private volatile SourceArticleCrossRefDao _sourceArticleCrossRefDao;

  private volatile LocationDao _locationDao;

  private volatile LocationArticleCrossRefDao _locationArticleCrossRefDao;

  private volatile TagDao _tagDao;

  private volatile TagArticleCrossRefDao _tagArticleCrossRefDao;

  /**
   * Like its neighbours, this field is written only inside a block synchronized on this instance
   * and never reset anywhere in the class.
   */
  private volatile ArticleComponentDao _articleComponentDao;

  private volatile EpisodeComponentDao _episodeComponentDao;

  private volatile TextListItemDao _textListItemDao;

  private volatile StreamDao _streamDao;

  private volatile ProgramDao _programDao;

  private volatile SavedArticleDao _savedArticleDao;

  private volatile MainSectionDao _mainSectionDao;

  private volatile MainSectionArticleCrossRefDao _mainSectionArticleCrossRefDao;

  private volatile MainSectionArticleComponentCrossRefDao _mainSectionArticleComponentCrossRefDao;

  private volatile MainSectionEpisodeComponentCrossRefDao _mainSectionEpisodeComponentCrossRefDao;

  private volatile AudioDao _audioDao;

  private volatile ScriptDao _scriptDao;

  private volatile OtherLiveDao _otherLiveDao;

  private volatile BreakingDao _breakingDao;

  private volatile SectionComponentProgramCrossRefDao _sectionComponentProgramCrossRefDao;

  private volatile LikedEpisodeDao _likedEpisodeDao;

  private volatile FollowedProgramDao _followedProgramDao;

  private volatile EngagementDao _engagementDao;

  private volatile EpisodeDao _episodeDao;

  private volatile SavedEpisodeDao _savedEpisodeDao;

  private volatile PlayListDao _playListDao;

  /**
   * Cache for getRemoteKeysDao(). The field name drops the get prefix used by that method, so the
   * pairing between fields and accessors must be read from the method bodies, not from the names.
   */
  private volatile RemoteKeysDao _remoteKeysDao;

  private volatile ReadBreakingDao _readBreakingDao;

  private volatile NavigationArticleDao _navigationArticleDao;

  private volatile RelatedArticleCrossRefDao _relatedArticleCrossRefDao;

  private volatile MoreArticleCrossRefDao _moreArticleCrossRefDao;

  private volatile BeforeGoArticleCrossRefDao _beforeGoArticleCrossRefDao;

  private volatile RelatedProgramCrossRefDao _relatedProgramCrossRefDao;

  private volatile SavedContentDao _savedContentDao;

  /**
   * Last cached field. Adding a DAO means adding a field like this one plus an accessor with the
   * same check, lock, re-check and assign shape.
   */
  private volatile MediaProgressDao _mediaProgressDao;

  /**
   * Returns the single VideoDao_Impl bound to this database, creating it on first use.
   */
  @Override
  public VideoDao videoDao() {
    // Fast path. The field is only ever set from null to an object and never cleared here, so a
    // non-null read can be returned without taking the lock.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      // Locks on the database object itself, the same monitor every accessor here uses. As a
      // result, first-time creation of two different DAOs on two threads is serialized as well.
      synchronized(this) {
        // Second check inside the lock. For example, threads A and B both see null at the outer
        // test, and A gets the lock first, builds VideoDao_Impl and leaves. B then enters, finds
        // the field set, skips construction and returns A's object. Only one instance is ever
        // stored.
        if(_videoDao == null) {
          // Passes this database to the DAO, so its queries run against this instance. The write
          // happens under the lock and, because the field is volatile, publishes the finished
          // object to other threads.
          _videoDao = new VideoDao_Impl(this);
        }
        // Reads the field again rather than keeping a local copy, so a thread that lost the race
        // returns the winner's instance.
        return _videoDao;
      }
    }
  }

  /**
   * Same check, lock, re-check and build sequence as videoDao(). A returned SourceDao is the one
   * kept for this database for as long as the object lives.
   */
  @Override
  public SourceDao sourceDao() {
    if (_sourceDao != null) {
      return _sourceDao;
    } else {
      synchronized(this) {
        if(_sourceDao == null) {
          _sourceDao = new SourceDao_Impl(this);
        }
        return _sourceDao;
      }
    }
  }

  @Override
  public SourceArticleCrossRefDao sourceArticleCrossRefDao() {
    // On a warm cache this is the only work done, which is one volatile read and no locking.
    if (_sourceArticleCrossRefDao != null) {
      return _sourceArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_sourceArticleCrossRefDao == null) {
          _sourceArticleCrossRefDao = new SourceArticleCrossRefDao_Impl(this);
        }
        return _sourceArticleCrossRefDao;
      }
    }
  }

  /**
   * The result is never null. A constructor call cannot yield null, and the only other exit
   * returns a field already tested as non-null.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public LocationArticleCrossRefDao locationArticleCrossRefDao() {
    if (_locationArticleCrossRefDao != null) {
      return _locationArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_locationArticleCrossRefDao == null) {
          _locationArticleCrossRefDao = new LocationArticleCrossRefDao_Impl(this);
        }
        return _locationArticleCrossRefDao;
      }
    }
  }

  /**
   * Concurrent first calls to tagDao() and tagArticleCrossRefDao() contend for the same lock,
   * although they build unrelated objects.
   */
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public TagArticleCrossRefDao tagArticleCrossRefDao() {
    if (_tagArticleCrossRefDao != null) {
      return _tagArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_tagArticleCrossRefDao == null) {
          _tagArticleCrossRefDao = new TagArticleCrossRefDao_Impl(this);
        }
        return _tagArticleCrossRefDao;
      }
    }
  }

  /**
   * Hands back the shared ArticleComponentDao. Repeated calls return the identical object, so
   * comparing two results with == is true.
   */
  @Override
  public ArticleComponentDao articleComponentDao() {
    if (_articleComponentDao != null) {
      return _articleComponentDao;
    } else {
      synchronized(this) {
        if(_articleComponentDao == null) {
          _articleComponentDao = new ArticleComponentDao_Impl(this);
        }
        return _articleComponentDao;
      }
    }
  }

  @Override
  public EpisodeComponentDao episodeComponentDao() {
    if (_episodeComponentDao != null) {
      return _episodeComponentDao;
    } else {
      synchronized(this) {
        if(_episodeComponentDao == null) {
          _episodeComponentDao = new EpisodeComponentDao_Impl(this);
        }
        return _episodeComponentDao;
      }
    }
  }

  /**
   * Returns the TextListItemDao for this database, building it under the instance lock only when
   * the cache is still empty.
   */
  @Override
  public TextListItemDao textListItemDao() {
    if (_textListItemDao != null) {
      return _textListItemDao;
    } else {
      synchronized(this) {
        if(_textListItemDao == null) {
          _textListItemDao = new TextListItemDao_Impl(this);
        }
        return _textListItemDao;
      }
    }
  }

  @Override
  public StreamDao streamDao() {
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        if(_streamDao == null) {
          _streamDao = new StreamDao_Impl(this);
        }
        return _streamDao;
      }
    }
  }

  /**
   * Lazily creates and caches the ProgramDao.
   */
  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          // If this constructor throws, the exception leaves the synchronized block and releases
          // the lock, and the field stays null. The next call to programDao() then tries the
          // construction again instead of returning a broken value.
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  @Override
  public SavedArticleDao savedArticleDao() {
    if (_savedArticleDao != null) {
      return _savedArticleDao;
    } else {
      synchronized(this) {
        if(_savedArticleDao == null) {
          _savedArticleDao = new SavedArticleDao_Impl(this);
        }
        return _savedArticleDao;
      }
    }
  }

  /**
   * Returns the MainSectionDao. After the first call, no lock is taken here again.
   */
  @Override
  public MainSectionDao mainSectionDao() {
    if (_mainSectionDao != null) {
      return _mainSectionDao;
    } else {
      synchronized(this) {
        if(_mainSectionDao == null) {
          _mainSectionDao = new MainSectionDao_Impl(this);
        }
        return _mainSectionDao;
      }
    }
  }

  @Override
  public MainSectionArticleCrossRefDao mainSectionArticleCrossRefDao() {
    if (_mainSectionArticleCrossRefDao != null) {
      return _mainSectionArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_mainSectionArticleCrossRefDao == null) {
          _mainSectionArticleCrossRefDao = new MainSectionArticleCrossRefDao_Impl(this);
        }
        return _mainSectionArticleCrossRefDao;
      }
    }
  }

  /**
   * Name, field and _Impl type all follow the same MainSectionArticleComponentCrossRef stem, and
   * the override must keep the exact name declared in AaRoomDatabase.
   */
  @Override
  public MainSectionArticleComponentCrossRefDao mainSectionArticleComponentCrossRefDao() {
    if (_mainSectionArticleComponentCrossRefDao != null) {
      return _mainSectionArticleComponentCrossRefDao;
    } else {
      synchronized(this) {
        if(_mainSectionArticleComponentCrossRefDao == null) {
          _mainSectionArticleComponentCrossRefDao = new MainSectionArticleComponentCrossRefDao_Impl(this);
        }
        return _mainSectionArticleComponentCrossRefDao;
      }
    }
  }

  @Override
  public MainSectionEpisodeComponentCrossRefDao mainSectionEpisodeComponentCrossRefDao() {
    if (_mainSectionEpisodeComponentCrossRefDao != null) {
      return _mainSectionEpisodeComponentCrossRefDao;
    } else {
      synchronized(this) {
        if(_mainSectionEpisodeComponentCrossRefDao == null) {
          _mainSectionEpisodeComponentCrossRefDao = new MainSectionEpisodeComponentCrossRefDao_Impl(this);
        }
        return _mainSectionEpisodeComponentCrossRefDao;
      }
    }
  }

  /**
   * Returns the cached AudioDao, constructed with this database the first time any thread asks.
   */
  @Override
  public AudioDao audioDao() {
    if (_audioDao != null) {
      return _audioDao;
    } else {
      synchronized(this) {
        if(_audioDao == null) {
          _audioDao = new AudioDao_Impl(this);
        }
        return _audioDao;
      }
    }
  }

  @Override
  public ScriptDao scriptDao() {
    if (_scriptDao != null) {
      return _scriptDao;
    } else {
      synchronized(this) {
        if(_scriptDao == null) {
          _scriptDao = new ScriptDao_Impl(this);
        }
        return _scriptDao;
      }
    }
  }

  /**
   * The method is named otherLivesDao while its field and type use OtherLive. The name is fixed by
   * the overridden declaration, and the cached field is _otherLiveDao.
   */
  @Override
  public OtherLiveDao otherLivesDao() {
    if (_otherLiveDao != null) {
      return _otherLiveDao;
    } else {
      synchronized(this) {
        if(_otherLiveDao == null) {
          _otherLiveDao = new OtherLiveDao_Impl(this);
        }
        return _otherLiveDao;
      }
    }
  }

  @Override
  public BreakingDao getBreakingDao() {
    if (_breakingDao != null) {
      return _breakingDao;
    } else {
      synchronized(this) {
        if(_breakingDao == null) {
          _breakingDao = new BreakingDao_Impl(this);
        }
        return _breakingDao;
      }
    }
  }

  /**
   * Returns the SectionComponentProgramCrossRefDao held for this database.
   */
  @Override
  public SectionComponentProgramCrossRefDao sectionComponentProgramCrossRefDao() {
    if (_sectionComponentProgramCrossRefDao != null) {
      return _sectionComponentProgramCrossRefDao;
    } else {
      synchronized(this) {
        if(_sectionComponentProgramCrossRefDao == null) {
          _sectionComponentProgramCrossRefDao = new SectionComponentProgramCrossRefDao_Impl(this);
        }
        return _sectionComponentProgramCrossRefDao;
      }
    }
  }

  /**
   * The method is getLikeEpisodeDao, but it caches into _likedEpisodeDao and builds
   * LikedEpisodeDao_Impl. Keep these three in step when editing.
   */
  @Override
  public LikedEpisodeDao getLikeEpisodeDao() {
    if (_likedEpisodeDao != null) {
      return _likedEpisodeDao;
    } else {
      synchronized(this) {
        if(_likedEpisodeDao == null) {
          _likedEpisodeDao = new LikedEpisodeDao_Impl(this);
        }
        return _likedEpisodeDao;
      }
    }
  }

  /**
   * Supplies the FollowedProgramDao. Its field is _followedProgramDao, with no plural s.
   */
  @Override
  public FollowedProgramDao getFollowedProgramsDao() {
    if (_followedProgramDao != null) {
      return _followedProgramDao;
    } else {
      synchronized(this) {
        if(_followedProgramDao == null) {
          _followedProgramDao = new FollowedProgramDao_Impl(this);
        }
        return _followedProgramDao;
      }
    }
  }

  @Override
  public EngagementDao getEngagementDao() {
    if (_engagementDao != null) {
      return _engagementDao;
    } else {
      synchronized(this) {
        if(_engagementDao == null) {
          _engagementDao = new EngagementDao_Impl(this);
        }
        return _engagementDao;
      }
    }
  }

  /**
   * Returns the EpisodeDao. Like the others, it never builds more than one per database instance.
   */
  @Override
  public EpisodeDao getEpisodeDao() {
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_Impl(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public SavedEpisodeDao getSavedEpisodeDao() {
    if (_savedEpisodeDao != null) {
      return _savedEpisodeDao;
    } else {
      synchronized(this) {
        if(_savedEpisodeDao == null) {
          _savedEpisodeDao = new SavedEpisodeDao_Impl(this);
        }
        return _savedEpisodeDao;
      }
    }
  }

  /**
   * Builds PlayListDao_Impl once under the instance lock, then serves the cached object on the
   * lock-free path.
   */
  @Override
  public PlayListDao getPlayListDao() {
    if (_playListDao != null) {
      return _playListDao;
    } else {
      synchronized(this) {
        if(_playListDao == null) {
          _playListDao = new PlayListDao_Impl(this);
        }
        return _playListDao;
      }
    }
  }

  /**
   * Returns the single RemoteKeysDao, which is shared by every caller that asks this database for
   * it.
   */
  @Override
  public RemoteKeysDao getRemoteKeysDao() {
    if (_remoteKeysDao != null) {
      return _remoteKeysDao;
    } else {
      synchronized(this) {
        if(_remoteKeysDao == null) {
          _remoteKeysDao = new RemoteKeysDao_Impl(this);
        }
        return _remoteKeysDao;
      }
    }
  }

  /**
   * The name getReadedBreaking is set by the parent declaration. It returns a ReadBreakingDao
   * cached in _readBreakingDao.
   */
  @Override
  public ReadBreakingDao getReadedBreaking() {
    if (_readBreakingDao != null) {
      return _readBreakingDao;
    } else {
      synchronized(this) {
        if(_readBreakingDao == null) {
          _readBreakingDao = new ReadBreakingDao_Impl(this);
        }
        return _readBreakingDao;
      }
    }
  }

  /**
   * Lazily builds the NavigationArticleDao with this database as its argument.
   */
  @Override
  public NavigationArticleDao getNavigationArticleDao() {
    if (_navigationArticleDao != null) {
      return _navigationArticleDao;
    } else {
      synchronized(this) {
        if(_navigationArticleDao == null) {
          _navigationArticleDao = new NavigationArticleDao_Impl(this);
        }
        return _navigationArticleDao;
      }
    }
  }

  /**
   * Declared as getRelatedArticleDao, but it returns and caches a RelatedArticleCrossRefDao.
   */
  @Override
  public RelatedArticleCrossRefDao getRelatedArticleDao() {
    if (_relatedArticleCrossRefDao != null) {
      return _relatedArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_relatedArticleCrossRefDao == null) {
          _relatedArticleCrossRefDao = new RelatedArticleCrossRefDao_Impl(this);
        }
        return _relatedArticleCrossRefDao;
      }
    }
  }

  /**
   * Same naming gap as the method above. getMoreArticleDao yields the MoreArticleCrossRefDao held
   * in _moreArticleCrossRefDao.
   */
  @Override
  public MoreArticleCrossRefDao getMoreArticleDao() {
    if (_moreArticleCrossRefDao != null) {
      return _moreArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_moreArticleCrossRefDao == null) {
          _moreArticleCrossRefDao = new MoreArticleCrossRefDao_Impl(this);
        }
        return _moreArticleCrossRefDao;
      }
    }
  }

  /**
   * Returns the BeforeGoArticleCrossRefDao. Its first construction waits on the same monitor as
   * every other accessor.
   */
  @Override
  public BeforeGoArticleCrossRefDao getBeforeGoArticleDao() {
    if (_beforeGoArticleCrossRefDao != null) {
      return _beforeGoArticleCrossRefDao;
    } else {
      synchronized(this) {
        if(_beforeGoArticleCrossRefDao == null) {
          _beforeGoArticleCrossRefDao = new BeforeGoArticleCrossRefDao_Impl(this);
        }
        return _beforeGoArticleCrossRefDao;
      }
    }
  }

  /**
   * getRelatedProgramsDao serves RelatedProgramCrossRefDao_Impl, created once and then reused.
   */
  @Override
  public RelatedProgramCrossRefDao getRelatedProgramsDao() {
    if (_relatedProgramCrossRefDao != null) {
      return _relatedProgramCrossRefDao;
    } else {
      synchronized(this) {
        if(_relatedProgramCrossRefDao == null) {
          _relatedProgramCrossRefDao = new RelatedProgramCrossRefDao_Impl(this);
        }
        return _relatedProgramCrossRefDao;
      }
    }
  }

  /**
   * Returns the SavedContentDao tied to this database instance.
   */
  @Override
  public SavedContentDao getSavedContentDao() {
    if (_savedContentDao != null) {
      return _savedContentDao;
    } else {
      synchronized(this) {
        if(_savedContentDao == null) {
          _savedContentDao = new SavedContentDao_Impl(this);
        }
        return _savedContentDao;
      }
    }
  }

  /**
   * Final accessor in the class. It caches MediaProgressDao in its volatile field, and a later
   * call from any thread gets that same object.
   */
  @Override
  public MediaProgressDao getMediaProgressDao() {
    if (_mediaProgressDao != null) {
      return _mediaProgressDao;
    } else {
      synchronized(this) {
        if(_mediaProgressDao == null) {
          // Runs at most once per database object while construction succeeds, because every later
          // path either returns at the outer check or finds the field set at the inner check.
          _mediaProgressDao = new MediaProgressDao_Impl(this);
        }
        return _mediaProgressDao;
      }
    }
  }
}
