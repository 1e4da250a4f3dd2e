/*
 * Fills the eventBus field of an existing AaWearableListenerService. injectMembers takes an
 * EventBus from the held provider and hands it to the static injectEventBus, which does the field
 * write. Either create overload ends with a Dagger Provider stored in the injector.
 */
package net.renvivex.android.bo.activity.service;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AaWearableListenerService_MembersInjector implements MembersInjector<AaWearableListenerService> {
  private final Provider<EventBus> eventBusProvider;

  public AaWearableListenerService_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AaWearableListenerService> create(
      Provider<EventBus> eventBusProvider) {
    return new AaWearableListenerService_MembersInjector(eventBusProvider);
  }

  // Wraps the javax.inject provider so that both overloads store the same Dagger Provider type.
  public static MembersInjector<AaWearableListenerService> create(
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new AaWearableListenerService_MembersInjector(Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(AaWearableListenerService instance) {
    // Asks the provider again on each call, so injecting twice calls get() twice; whether both
    // calls return the same EventBus depends on how EventBus is bound.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(AaWearableListenerService instance, EventBus eventBus) {
    // Writes the field directly, so eventBus must be visible from this package.
    instance.eventBus = eventBus;
  }
}
