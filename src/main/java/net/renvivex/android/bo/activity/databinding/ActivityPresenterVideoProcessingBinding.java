/*
 * View binding for a processing screen with a FrameLayout root that exposes no child views, only
 * the root itself; inflate creates it and bind wraps an existing view.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class ActivityPresenterVideoProcessingBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  private ActivityPresenterVideoProcessingBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPresenterVideoProcessingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPresenterVideoProcessingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; any attaching is
    // done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_presenter_video_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPresenterVideoProcessingBinding bind(View rootView) {
    // A root that is not a FrameLayout raises ClassCastException.
    return new ActivityPresenterVideoProcessingBinding((android.widget.FrameLayout) rootView);
  }
}
