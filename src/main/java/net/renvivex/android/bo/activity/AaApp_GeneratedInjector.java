package net.renvivex.android.bo.activity;

/**
 * Entry point that fills the injected fields of the application.
 */
public interface AaApp_GeneratedInjector {
  void injectAaApp(AaApp aaApp);
}
