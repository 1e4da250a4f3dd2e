/*
 * Registers ArticleViewModel under a lazy class key in two maps. BindsModule binds the instance as
 * a ViewModel, and KeyModule maps the same key to true. All three classes have private
 * constructors.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArticleViewModel.class)
    public abstract ViewModel binds(ArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArticleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
