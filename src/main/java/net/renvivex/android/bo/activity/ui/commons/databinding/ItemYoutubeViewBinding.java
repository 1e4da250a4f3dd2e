/*
 * Wraps the item_youtube_view layout, whose root is a YoutubeWidgetComponent, so getRoot() and
 * youtubeComponent give the same view. inflate builds the view and hands it to bind. bind rejects
 * null and casts the view, so it can also wrap a view inflated elsewhere.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.YoutubeWidgetComponent;

public final class ItemYoutubeViewBinding implements ViewBinding {
  private final YoutubeWidgetComponent rootView;

  public final YoutubeWidgetComponent youtubeComponent;

  private ItemYoutubeViewBinding(YoutubeWidgetComponent rootView,
      YoutubeWidgetComponent youtubeComponent) {
    this.rootView = rootView;
    this.youtubeComponent = youtubeComponent;
  }

  @Override
  public YoutubeWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemYoutubeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemYoutubeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_youtube_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemYoutubeViewBinding bind(View rootView) {
    // A missing view fails here with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a YoutubeWidgetComponent.
    YoutubeWidgetComponent youtubeComponent = (YoutubeWidgetComponent) rootView;

    return new ItemYoutubeViewBinding((YoutubeWidgetComponent) rootView, youtubeComponent);
  }
}
