/*
 * Wraps the item_twitter_components layout, whose root is a TwitterWidgetComponent, so getRoot()
 * and twitterComponent return one instance. inflate makes the view and delegates to bind. bind
 * checks for null and casts the view, so it can also wrap a view that has already been inflated.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.TwitterWidgetComponent;

public final class ItemTwitterComponentsBinding implements ViewBinding {
  private final TwitterWidgetComponent rootView;

  public final TwitterWidgetComponent twitterComponent;

  private ItemTwitterComponentsBinding(TwitterWidgetComponent rootView,
      TwitterWidgetComponent twitterComponent) {
    this.rootView = rootView;
    this.twitterComponent = twitterComponent;
  }

  @Override
  public TwitterWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemTwitterComponentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTwitterComponentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters, and adds the
    // view when requested; requesting attachment with a null parent throws.
    View root = inflater.inflate(R.layout.item_twitter_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTwitterComponentsBinding bind(View rootView) {
    // A null view stops here with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    TwitterWidgetComponent twitterComponent = (TwitterWidgetComponent) rootView;

    return new ItemTwitterComponentsBinding((TwitterWidgetComponent) rootView, twitterComponent);
  }
}
