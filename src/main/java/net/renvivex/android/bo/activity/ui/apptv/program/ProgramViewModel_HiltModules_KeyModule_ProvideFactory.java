/*
 * Supplies the Boolean from KeyModule.provide through one shared factory instance. That instance
 * is created by the InstanceHolder class the first time create reads it, and get boxes the result
 * of provide.
 */
package net.renvivex.android.bo.activity.ui.apptv.program;

import dagger.internal.Factory;

public final class ProgramViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProgramViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProgramViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProgramViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgramViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
