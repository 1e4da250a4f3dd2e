/*
 * Puts BreakingViewModel into two class-keyed multibinding maps. KeyModule maps the class to true,
 * and BindsModule maps it to the BreakingViewModel binding exposed as a ViewModel. Both use lazy
 * class keys, so each entry is keyed by the class name string rather than a loaded Class.
 */
package net.renvivex.android.bo.activity.ui.breaking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BreakingViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private BreakingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BreakingViewModel.class)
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
    @LazyClassKey(BreakingViewModel.class)
    public abstract ViewModel binds(BreakingViewModel vm);
  }
}
