/*
 * Dagger factory for the unqualified String binding from ViewModelsModule.provideLang. On each get
 * it takes the Context from its provider, and the module reads the string resource again. The
 * static helper throws if the module returns null, so this binding never injects a null String.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelsModule_ProvideLangFactory implements Factory<String> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideLangFactory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideLang(module, contextProvider.get());
  }

  // Takes a javax.inject.Provider of Context and wraps it with Providers.asDaggerProvider before
  // storing it.
  public static ViewModelsModule_ProvideLangFactory create(ViewModelsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideLangFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ViewModelsModule_ProvideLangFactory create(ViewModelsModule module,
      Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideLangFactory(module, contextProvider);
  }

  public static String provideLang(ViewModelsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLang(context));
  }
}
