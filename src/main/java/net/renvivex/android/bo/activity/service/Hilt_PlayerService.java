/*
 * Base class for PlayerService that injects its fields before MainPlayerService's onCreate runs.
 * It gets the component from the service through GeneratedComponentManagerHolder.
 */
package net.renvivex.android.bo.activity.service;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.renvivex.android.bo.activity.ui.commons.media.MainPlayerService;

public abstract class Hilt_PlayerService extends MainPlayerService {
  /**
   * Set on the first inject() call so that later calls do nothing.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Runs before super.onCreate(), so the injected fields are set before the parent's startup
    // code can use them.
    inject();
    super.onCreate();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlayerService_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_PlayerService>unsafeCast(this)).generatedComponent()).injectPlayerService(UnsafeCasts.<PlayerService>unsafeCast(this));
    }
  }
}
