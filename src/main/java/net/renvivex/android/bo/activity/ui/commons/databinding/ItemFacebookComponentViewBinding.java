/*
 * Wraps the item_facebook_component_view layout, whose root is itself a FacebookWidgetComponent,
 * so getRoot() and facebookComponent return the same object. inflate creates the view and hands it
 * to bind, which checks and casts it; bind also accepts a view that already exists.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.FacebookWidgetComponent;

public final class ItemFacebookComponentViewBinding implements ViewBinding {
  private final FacebookWidgetComponent rootView;

  public final FacebookWidgetComponent facebookComponent;

  private ItemFacebookComponentViewBinding(FacebookWidgetComponent rootView,
      FacebookWidgetComponent facebookComponent) {
    this.rootView = rootView;
    this.facebookComponent = facebookComponent;
  }

  @Override
  public FacebookWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemFacebookComponentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFacebookComponentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that it can supply layout parameters, and attaches by hand afterwards;
    // with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_facebook_component_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFacebookComponentViewBinding bind(View rootView) {
    // Rejects null up front, so a missing view gives a named NullPointerException instead of a
    // failing cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view whose root is not a FacebookWidgetComponent,
    // such as a root from another layout.
    FacebookWidgetComponent facebookComponent = (FacebookWidgetComponent) rootView;

    return new ItemFacebookComponentViewBinding((FacebookWidgetComponent) rootView,
        facebookComponent);
  }
}
