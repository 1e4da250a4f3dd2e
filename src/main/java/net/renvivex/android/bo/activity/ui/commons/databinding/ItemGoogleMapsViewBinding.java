/*
 * Wraps the item_google_maps_view layout, whose root is a GoogleMapsWidgetComponent, so getRoot()
 * and googleMapsComponent refer to the same view. inflate creates the view and passes it to bind.
 * bind verifies the view is non-null and casts it, so it can also wrap a view that was inflated by
 * other means.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.GoogleMapsWidgetComponent;

public final class ItemGoogleMapsViewBinding implements ViewBinding {
  private final GoogleMapsWidgetComponent rootView;

  public final GoogleMapsWidgetComponent googleMapsComponent;

  private ItemGoogleMapsViewBinding(GoogleMapsWidgetComponent rootView,
      GoogleMapsWidgetComponent googleMapsComponent) {
    this.rootView = rootView;
    this.googleMapsComponent = googleMapsComponent;
  }

  @Override
  public GoogleMapsWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemGoogleMapsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGoogleMapsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters, then attaches on
    // request; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_google_maps_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoogleMapsViewBinding bind(View rootView) {
    // Fails fast with a NullPointerException naming rootView when there is no view to bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a GoogleMapsWidgetComponent.
    GoogleMapsWidgetComponent googleMapsComponent = (GoogleMapsWidgetComponent) rootView;

    return new ItemGoogleMapsViewBinding((GoogleMapsWidgetComponent) rootView, googleMapsComponent);
  }
}
