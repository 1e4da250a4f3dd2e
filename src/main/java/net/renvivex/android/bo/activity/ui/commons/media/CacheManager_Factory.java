/*
 * Creates CacheManager objects for Dagger by passing a Context from contextProvider to the
 * CacheManager constructor. Each get() builds a new CacheManager. The create overloads differ only
 * in whether the supplied provider is Dagger's own type or a javax.inject one, which is wrapped
 * first.
 */
package net.renvivex.android.bo.activity.ui.commons.media;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<Context> contextProvider;

  public CacheManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManager get() {
    return newInstance(contextProvider.get());
  }

  public static CacheManager_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new CacheManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static CacheManager_Factory create(Provider<Context> contextProvider) {
    return new CacheManager_Factory(contextProvider);
  }

  public static CacheManager newInstance(Context context) {
    return new CacheManager(context);
  }
}
