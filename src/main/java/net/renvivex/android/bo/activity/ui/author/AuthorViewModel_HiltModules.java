/*
 * Registers AuthorViewModel under its class as a lazy key in two map multibindings. BindsModule
 * maps the key to the view model, bound as ViewModel. KeyModule maps the same key to a boolean
 * provider that always returns true.
 */
package net.renvivex.android.bo.activity.ui.author;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthorViewModel_HiltModules {
  private AuthorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthorViewModel.class)
    public abstract ViewModel binds(AuthorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
