// Stand-in for the Chartbeat analytics SDK, which no package registry here serves: it takes the
// calls the app makes and sends nothing anywhere.
package com.chartbeat.androidsdk;

import android.content.Context;
import java.util.Collection;

public final class Tracker {
    private Tracker() {}

    public static void setupTracker(String accountId, String domain, Context context) {}

    public static void setUserAnonymous() {}

    public static void setSections(Collection<String> sections) {}

    public static void setAuthors(String authors) {}

    public static void trackView(Context context, String viewId, String viewTitle) {}

    public static void userLeftView(String viewId) {}
}
