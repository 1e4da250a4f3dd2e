/*
 * Registers LiveStreamViewModel in two maps under the same lazy class key. BindsModule binds the
 * view model into a ViewModel map, and KeyModule puts the constant true into a Boolean map.
 */
package net.renvivex.android.bo.activity.ui.stream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveStreamViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private LiveStreamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveStreamViewModel.class)
    public abstract ViewModel binds(LiveStreamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveStreamViewModel.class)
    public static boolean provide() {
      // The value is always true, so what matters is that an entry exists under this class key.
      return true;
    }
  }
}
