/*
 * Holds two Dagger modules that register SectionComponentViewModel under the same lazy class key
 * in two different maps. BindsModule maps the key to the view model, typed as ViewModel. KeyModule
 * maps the same key to true.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SectionComponentViewModel_HiltModules {
  private SectionComponentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SectionComponentViewModel.class)
    public abstract ViewModel binds(SectionComponentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SectionComponentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
