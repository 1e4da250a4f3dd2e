/*
 * Binds the toolbar_presenter_video_preview layout, a LinearLayout root holding a confirm and a
 * retry MaterialButton. The two inflate methods and bind all lead to the private constructor,
 * which looks both buttons up by id once. The public fields then stay fixed for the binding's
 * life.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class ToolbarPresenterVideoPreviewBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.google.android.material.button.MaterialButton confirmButton;
  public final com.google.android.material.button.MaterialButton retryButton;

  private ToolbarPresenterVideoPreviewBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    confirmButton = rootView.findViewById(R.id.confirm_button);
    retryButton = rootView.findViewById(R.id.retry_button);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarPresenterVideoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarPresenterVideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. Because of that,
    // parent may be null only when attachToParent is false, as in the one-argument inflate.
    View root = inflater.inflate(R.layout.toolbar_presenter_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarPresenterVideoPreviewBinding bind(View rootView) {
    // The root must be a LinearLayout; any other view type makes the cast throw
    // ClassCastException.
    return new ToolbarPresenterVideoPreviewBinding((android.widget.LinearLayout) rootView);
  }
}
