package net.renvivex.android.bo.activity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.renvivex.english.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "en";
  public static final int VERSION_CODE = 355;
  public static final String VERSION_NAME = "4.3.11";
  public static final String API_APP_TYPE = "renvivex";
  public static final String API_VARIATION = "/vr2";
  public static final String CHARTBEAT_ANALYTICS_ACCOUNT_ID = "YOUR_CHARTBEAT_ACCOUNT_ID";
  public static final String GA_PLATFORM = "android mobile app";
  public static final String SECTIONS_PLATFORM = "/mob";
  public static final String STREAMS_PLATFORM = "/mob";
}
