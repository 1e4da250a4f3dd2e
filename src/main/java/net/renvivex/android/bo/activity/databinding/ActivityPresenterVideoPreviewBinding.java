/*
 * View binding for a preview screen with a LinearLayout root that exposes only its toolbar;
 * inflate builds the tree and bind wraps an existing root.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class ActivityPresenterVideoPreviewBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final androidx.appcompat.widget.Toolbar toolbar;

  private ActivityPresenterVideoPreviewBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPresenterVideoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPresenterVideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root itself; the optional addView
    // below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_presenter_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPresenterVideoPreviewBinding bind(View rootView) {
    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new ActivityPresenterVideoPreviewBinding((android.widget.LinearLayout) rootView);
  }
}
