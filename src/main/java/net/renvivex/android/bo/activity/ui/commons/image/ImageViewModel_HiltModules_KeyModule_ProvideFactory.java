/*
 * Supplies KeyModule's constant true value as a Dagger Factory, with both get() and provide()
 * delegating to ImageViewModel_HiltModules.KeyModule.provide. create() returns one shared instance
 * held in a nested holder class, which the JVM initializes lazily on first access.
 */
package net.renvivex.android.bo.activity.ui.commons.image;

import dagger.internal.Factory;

public final class ImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
