/*
 * Registers SavedContentViewmodel in two map multibindings keyed lazily by its class. BindsModule
 * maps that key to the view model itself, typed as ViewModel. KeyModule maps the same key to the
 * constant true.
 */
package net.renvivex.android.bo.activity.ui.article.saved;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedContentViewmodel_HiltModules {
  private SavedContentViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SavedContentViewmodel.class)
    public abstract ViewModel binds(SavedContentViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SavedContentViewmodel.class)
    public static boolean provide() {
      return true;
    }
  }
}
