package net.renvivex.android.bo.activity.service;

import android.content.Context;
import android.os.Bundle;
import com.clevertap.android.sdk.CleverTapAPI;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** CleverTap for the push test: keeps the payloads the app hands to createNotification. */
@Implements(CleverTapAPI.class)
public class ShadowCleverTap {
  public static final List<Bundle> created = new ArrayList<>();

  @Implementation
  protected static void createNotification(Context context, Bundle extras) { created.add(extras); }
}
