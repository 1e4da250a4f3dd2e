/*
 * Dagger factory for the @Site-qualified String from ViewModelsModule.provideSite. Every get
 * fetches the Context from contextProvider and has the module resolve the string resource anew.
 * checkNotNullFromProvides in the static helper throws on a null result, so no null reaches an
 * injected site value.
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
public final class ViewModelsModule_ProvideSiteFactory implements Factory<String> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideSiteFactory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideSite(module, contextProvider.get());
  }

  // This overload adapts a javax.inject Context provider via Providers.asDaggerProvider, then
  // stores it like the other overload.
  public static ViewModelsModule_ProvideSiteFactory create(ViewModelsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideSiteFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ViewModelsModule_ProvideSiteFactory create(ViewModelsModule module,
      Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideSiteFactory(module, contextProvider);
  }

  public static String provideSite(ViewModelsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSite(context));
  }
}
