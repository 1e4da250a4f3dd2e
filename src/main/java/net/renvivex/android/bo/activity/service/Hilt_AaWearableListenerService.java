/*
 * Builds one ServiceComponentManager lazily and uses the component it produces to inject the
 * concrete service's fields at most once. generatedComponent and inject both go through
 * componentManager, so the first of them to run creates the manager.
 */
package net.renvivex.android.bo.activity.service;

import com.google.android.gms.wearable.WearableListenerService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of AaWearableListenerService: injects its fields before onCreate runs. */
public abstract class Hilt_AaWearableListenerService extends WearableListenerService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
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

  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists. The second
    // check inside the lock keeps two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = new ServiceComponentManager(this);
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so a subclass calling inject again does not inject
    // twice.
    if (!injected) {
      injected = true;
      ((AaWearableListenerService_GeneratedInjector) this.generatedComponent()).injectAaWearableListenerService(UnsafeCasts.<AaWearableListenerService>unsafeCast(this));
    }
  }
}
