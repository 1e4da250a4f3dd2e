/*
 * Builds EpisodePreferencesManager objects is wrong here; builds EncryptedPreferencesManager
 * objects for Dagger. The factory holds a Context provider, and each get() asks it for a Context
 * and passes that Context to the constructor through newInstance.
 */
package net.renvivex.android.bo.activity.commons.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EncryptedPreferencesManager_Factory implements Factory<EncryptedPreferencesManager> {
  // Queried again on every get(), so each new manager receives whatever Context the provider
  // yields at that moment.
  private final Provider<Context> contextProvider;

  public EncryptedPreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedPreferencesManager get() {
    return newInstance(contextProvider.get());
  }

  // Wraps a javax.inject provider in Dagger's Provider type before building the factory; the other
  // overload stores the given provider as is.
  public static EncryptedPreferencesManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new EncryptedPreferencesManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static EncryptedPreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new EncryptedPreferencesManager_Factory(contextProvider);
  }

  // Creates a new manager on every call, because the factory keeps no cached instance.
  public static EncryptedPreferencesManager newInstance(Context context) {
    return new EncryptedPreferencesManager(context);
  }
}
