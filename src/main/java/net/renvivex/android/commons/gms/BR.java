/*
 * Exposes the single binding id _all with value 0; DataBinderMapperImpl maps id 0 back to the name
 * "_all".
 */
package net.renvivex.android.commons.gms;

public class BR {
  public static final int _all = 0;
}
