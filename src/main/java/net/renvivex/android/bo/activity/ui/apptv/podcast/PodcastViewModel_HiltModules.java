/*
 * Registers PodcastViewModel with Hilt's view model maps. BindsModule puts the instance into a
 * ViewModel map keyed by its class. KeyModule puts a true value under the same class key in a
 * separate Boolean map.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PodcastViewModel_HiltModules {
  private PodcastViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * With LazyClassKey, the map entry is keyed by the class name string held in the matching
     * LazyMapKey class rather than by a loaded Class object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PodcastViewModel.class)
    public abstract ViewModel binds(PodcastViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the key that this entry adds to the map carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PodcastViewModel.class)
    @SuppressWarnings("unused")
    public static boolean provide() {
      return true;
    }
  }
}
