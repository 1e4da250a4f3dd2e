package net.renvivex.android.bo.activity.ui.commons;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "net.renvivex.android.bo.activity.ui.commons";
    public static final String BUILD_TYPE = "release";
    public static final String BITMOVIN_ANALYTICS_LICENSE_KEY = "YOUR_BITMOVIN_ANALYTICS_LICENSE_KEY";
}
