/*
 * Supplies KeyModule's constant true as a Factory<Boolean>. get() goes through the static
 * provide(), which calls PodcastViewModel_HiltModules.KeyModule.provide().
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PodcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PodcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the factory holds no state, so every caller gets the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PodcastViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which happens the first time create() is called.
     */
    static final PodcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PodcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
