/*
 * Puts AppViewModel into two class-keyed multibinding maps. KeyModule maps the class to true, and
 * BindsModule maps it to the AppViewModel binding exposed as a ViewModel, both keyed lazily by
 * class name.
 */
package net.renvivex.android.bo.activity.ui.commons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two nested modules.
   */
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppViewModel.class)
    public abstract ViewModel binds(AppViewModel vm);
  }
}
