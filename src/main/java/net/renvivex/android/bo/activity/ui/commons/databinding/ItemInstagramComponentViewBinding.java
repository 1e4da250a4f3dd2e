/*
 * Wraps the item_instagram_component_view layout, whose root is an InstagramWidgetComponent, so
 * getRoot() and instagramComponent return the same instance. inflate produces the view and
 * delegates to bind. bind rejects null and casts the view, which also lets it wrap a view that
 * already exists in a hierarchy.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.InstagramWidgetComponent;

public final class ItemInstagramComponentViewBinding implements ViewBinding {
  private final InstagramWidgetComponent rootView;

  public final InstagramWidgetComponent instagramComponent;

  private ItemInstagramComponentViewBinding(InstagramWidgetComponent rootView,
      InstagramWidgetComponent instagramComponent) {
    this.rootView = rootView;
    this.instagramComponent = instagramComponent;
  }

  @Override
  public InstagramWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemInstagramComponentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInstagramComponentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only sets layout parameters, then adds the view if
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_instagram_component_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInstagramComponentViewBinding bind(View rootView) {
    // Rejects a null view with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException when the root is a different view class, for example
    // one from another layout.
    InstagramWidgetComponent instagramComponent = (InstagramWidgetComponent) rootView;

    return new ItemInstagramComponentViewBinding((InstagramWidgetComponent) rootView,
        instagramComponent);
  }
}
