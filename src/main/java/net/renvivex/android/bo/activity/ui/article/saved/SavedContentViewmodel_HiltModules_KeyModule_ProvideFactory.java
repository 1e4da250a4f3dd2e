/*
 * Supplies the KeyModule boolean as a Factory: get calls provide, which delegates to
 * KeyModule.provide and so always yields true.
 */
package net.renvivex.android.bo.activity.ui.article.saved;

import dagger.internal.Factory;

public final class SavedContentViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedContentViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedContentViewmodel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared factory until create first reads INSTANCE,
   * relying on the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final SavedContentViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedContentViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
