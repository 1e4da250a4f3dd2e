/*
 * Supplies KeyModule's constant Boolean through the Factory interface. create returns one shared
 * instance held in a lazily loaded holder class, and get delegates to KeyModule.provide.
 */
package net.renvivex.android.bo.activity.ui.stream;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true to satisfy Factory<Boolean>.
    return provide();
  }

  public static LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveStreamViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on the first create call, which gives a thread-safe lazy
  // single instance.
  private static final class InstanceHolder {
    static final LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
