/*
 * Supplies KeyModule's map value for SectionComponentViewModel through one shared factory
 * instance. create returns the holder's singleton, and get boxes the boolean returned by
 * KeyModule.provide.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections;

import dagger.internal.Factory;

public final class SectionComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SectionComponentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SectionComponentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read in create, so the singleton
   * is built on first use and is published thread-safely under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    static final SectionComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SectionComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
