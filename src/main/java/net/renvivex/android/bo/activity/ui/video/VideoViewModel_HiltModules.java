/*
 * Declares two Dagger modules keyed by VideoViewModel. BindsModule puts the view model into a map
 * of ViewModel bindings, and KeyModule puts a true flag under the same class key into a map of
 * booleans.
 */
package net.renvivex.android.bo.activity.ui.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A java representation of the {@link dagger.Module}s needed to install the {@link
 * HiltViewModel}
 */
public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VideoViewModel.class)
    public abstract ViewModel binds(VideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The constant true only records that VideoViewModel has an entry in the key map; the value
     * carries no other data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VideoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
