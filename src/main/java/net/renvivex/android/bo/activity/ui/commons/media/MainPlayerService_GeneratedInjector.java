/*
 * Declares the injection entry point that fills a MainPlayerService's injected fields.
 */
package net.renvivex.android.bo.activity.ui.commons.media;

public interface MainPlayerService_GeneratedInjector {
  void injectMainPlayerService(MainPlayerService mainPlayerService);
}
