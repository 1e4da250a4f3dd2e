/*
 * Declares the single injection call that fills the dependencies of an AaWearableListenerService.
 */
package net.renvivex.android.bo.activity.service;

public interface AaWearableListenerService_GeneratedInjector {
  void injectAaWearableListenerService(AaWearableListenerService service);
}
