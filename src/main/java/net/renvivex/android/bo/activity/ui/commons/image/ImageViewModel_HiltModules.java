/*
 * Groups the two Dagger modules that register ImageViewModel in class-keyed maps. BindsModule maps
 * the view model as a ViewModel under its class key, and KeyModule adds a true entry under the
 * same key.
 */
package net.renvivex.android.bo.activity.ui.commons.image;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImageViewModel_HiltModules {
  /**
   * Not meant to be instantiated; the class only nests the module classes.
   */
  private ImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImageViewModel.class)
    public abstract ViewModel binds(ImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
