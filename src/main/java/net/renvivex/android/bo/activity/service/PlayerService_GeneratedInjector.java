/*
 * Declares the call Hilt_PlayerService makes to fill the fields of a PlayerService.
 */
package net.renvivex.android.bo.activity.service;

public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService service);
}
