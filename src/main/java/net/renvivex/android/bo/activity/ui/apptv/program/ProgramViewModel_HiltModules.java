/*
 * Registers ProgramViewModel under a lazy class key in two maps. BindsModule binds the instance as
 * a ViewModel, and KeyModule maps the same key to true. All three classes have private
 * constructors.
 */
package net.renvivex.android.bo.activity.ui.apptv.program;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProgramViewModel_HiltModules {
  private ProgramViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProgramViewModel.class)
    public abstract ViewModel binds(ProgramViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProgramViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
