/*
 * Hilt base of YoutubePlayerActivity. It lazily builds one ActivityComponentManager and uses its
 * component to inject the activity, which gets a Hilt-aware default ViewModel factory. Injection
 * is registered in the constructor and runs inside super.onCreate. After that call returns,
 * onCreate takes the SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package net.renvivex.android.bo.activity.ui.commons.components;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of YoutubePlayerActivity: injects its fields once a context is available. */
public abstract class Hilt_YoutubePlayerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject so that fields are injected at most once per instance.
   */
  private boolean injected = false;

  Hilt_YoutubePlayerActivity() {
    super();
    // ComponentActivity dispatches context-available listeners from its own onCreate, so fields
    // are set before any subclass code after its super.onCreate call runs.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // A holder that reports itself invalid receives the activity's default ViewModel creation
    // extras before any ViewModel is requested.
    if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null if onCreate never reached the assignment, hence the check.
    if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field is read without the lock, and only the first
    // creation is locked, so one manager exists per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = new ActivityComponentManager(this);
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated call returns without injecting again.
      injected = true;
      ((YoutubePlayerActivity_GeneratedInjector) this.generatedComponent()).injectYoutubePlayerActivity(UnsafeCasts.<YoutubePlayerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the ComponentActivity factory so Hilt can create this activity's ViewModels,
    // delegating the rest to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
