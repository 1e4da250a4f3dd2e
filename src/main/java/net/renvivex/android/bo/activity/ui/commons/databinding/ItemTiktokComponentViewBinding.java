/*
 * Wraps the item_tiktok_component_view layout, whose root is a TikTokWidgetComponent, so the root
 * and the tiktokComponent field are the same object. inflate creates the view and then calls bind.
 * bind guards against null and casts the view, so it also wraps views inflated elsewhere.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.TikTokWidgetComponent;

public final class ItemTiktokComponentViewBinding implements ViewBinding {
  private final TikTokWidgetComponent rootView;

  public final TikTokWidgetComponent tiktokComponent;

  private ItemTiktokComponentViewBinding(TikTokWidgetComponent rootView,
      TikTokWidgetComponent tiktokComponent) {
    this.rootView = rootView;
    this.tiktokComponent = tiktokComponent;
  }

  @Override
  public TikTokWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemTiktokComponentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTiktokComponentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attachment happens by hand
    // afterwards; asking to attach with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_tiktok_component_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTiktokComponentViewBinding bind(View rootView) {
    // Throws a NullPointerException labelled rootView when no view is given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TikTokWidgetComponent.
    TikTokWidgetComponent tiktokComponent = (TikTokWidgetComponent) rootView;

    return new ItemTiktokComponentViewBinding((TikTokWidgetComponent) rootView, tiktokComponent);
  }
}
