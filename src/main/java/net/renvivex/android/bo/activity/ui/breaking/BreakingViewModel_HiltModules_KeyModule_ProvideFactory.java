/*
 * Supplies the KeyModule map value for BreakingViewModel through one shared factory instance.
 */
package net.renvivex.android.bo.activity.ui.breaking;

import dagger.internal.Factory;

public final class BreakingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true that KeyModule.provide() returns.
    return provide();
  }

  /**
   * InstanceHolder delays creating the single instance until create() is first called, relying on
   * the JVM's lazy class initialization.
   */
  public static BreakingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreakingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BreakingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreakingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
