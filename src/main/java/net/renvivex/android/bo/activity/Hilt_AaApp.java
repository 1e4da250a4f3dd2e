/*
 * Lazily builds the singleton Dagger component from an ApplicationContextModule that wraps this
 * application, then uses it to inject the application. generatedComponent goes through the
 * component manager. hiltInternalInject casts the result to the injector interface and passes this
 * object in.
 */
package net.renvivex.android.bo.activity;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.renvivex.android.bo.activity.commons.MainApplication;

/** Hilt base of AaApp: owns the singleton component and injects MainApplication's fields on create. */
public abstract class Hilt_AaApp extends MainApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerAaApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AaApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the superclass
    // onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so any later call skips injection and each instance is
      // injected at most once.
      injected = true;
      ((AaApp_GeneratedInjector) generatedComponent()).injectAaApp(UnsafeCasts.<AaApp>unsafeCast(this));
    }
  }
}
