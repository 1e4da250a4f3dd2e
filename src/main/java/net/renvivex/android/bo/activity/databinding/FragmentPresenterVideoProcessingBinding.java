/*
 * View binding for a processing fragment with a LinearLayout root, a progress text and two
 * buttons, one to cancel a submission and one to return to news. inflate builds the tree from
 * R.layout.fragment_presenter_video_processing, and bind wraps a root that is already inflated.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class FragmentPresenterVideoProcessingBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final com.google.android.material.button.MaterialButton cancelSubmissionButton;
  public final com.google.android.material.button.MaterialButton returnToNewsButton;
  public final androidx.appcompat.widget.AppCompatTextView videoProcessingProgress;

  private FragmentPresenterVideoProcessingBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    cancelSubmissionButton = rootView.findViewById(R.id.cancel_submission_button);
    returnToNewsButton = rootView.findViewById(R.id.return_to_news_button);
    videoProcessingProgress = rootView.findViewById(R.id.video_processing_progress);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent and never attaches.
   */
  public static FragmentPresenterVideoProcessingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPresenterVideoProcessingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout itself, which bind needs;
    // when attachToParent is true, addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_presenter_video_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPresenterVideoProcessingBinding bind(View rootView) {
    return new FragmentPresenterVideoProcessingBinding((android.widget.LinearLayout) rootView);
  }
}
