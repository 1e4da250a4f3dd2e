/*
 * Hilt base of MainPlayerService. A lazily built ServiceComponentManager supplies the component,
 * and onCreate injects the service through it before MediaSessionService.onCreate runs.
 */
package net.renvivex.android.bo.activity.ui.commons.media;

import androidx.media3.session.MediaSessionService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of MainPlayerService: injects its fields in onCreate. */
public abstract class Hilt_MainPlayerService extends MediaSessionService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject to a single injection per service instance.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checked again under the lock, so racing threads still build one manager. The volatile field
    // makes the finished instance visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = new ServiceComponentManager(this);
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainPlayerService_GeneratedInjector) generatedComponent()).injectMainPlayerService(UnsafeCasts.<MainPlayerService>unsafeCast(this));
    }
  }
}
