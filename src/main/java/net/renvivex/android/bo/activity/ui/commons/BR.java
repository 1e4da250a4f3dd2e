/*
 * Declares a single data-binding id constant, _all, with the value 0.
 */
package net.renvivex.android.bo.activity.ui.commons;

public class BR {
  public static final int _all = 0;
}
