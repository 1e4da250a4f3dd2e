/*
 * View binding for the presenter recording screen: a FrameLayout root with a camera preview, a
 * script pager with tabs, a countdown text, two circle outlines, and capture, close and floating
 * action buttons. Callers get an instance through inflate, which builds the view tree, or through
 * bind, which wraps an existing one. Both paths end in the private constructor, which looks up
 * each child by id once.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class ActivityPresenterScriptsBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final net.renvivex.android.bo.activity.ui.animation.CircleOutline circleOutline;
  public final net.renvivex.android.bo.activity.ui.animation.CircleOutline circleOutlineGray;
  public final androidx.appcompat.widget.AppCompatImageView closeButton;
  public final androidx.appcompat.widget.AppCompatTextView countdown;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  public final android.widget.ProgressBar progressBar;
  public final androidx.viewpager2.widget.ViewPager2 scriptPager;
  public final com.google.android.material.tabs.TabLayout tabs;
  public final androidx.appcompat.widget.AppCompatImageButton videoCaptureButton;
  public final androidx.camera.view.PreviewView viewFinder;

  private ActivityPresenterScriptsBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    circleOutline = rootView.findViewById(R.id.circle_outline);
    circleOutlineGray = rootView.findViewById(R.id.circle_outline_gray);
    closeButton = rootView.findViewById(R.id.close_button);
    countdown = rootView.findViewById(R.id.countdown);
    fab = rootView.findViewById(R.id.fab);
    progressBar = rootView.findViewById(R.id.progress_bar);
    scriptPager = rootView.findViewById(R.id.script_pager);
    tabs = rootView.findViewById(R.id.tabs);
    videoCaptureButton = rootView.findViewById(R.id.video_capture_button);
    viewFinder = rootView.findViewById(R.id.view_finder);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPresenterScriptsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static ActivityPresenterScriptsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind must receive; the parent still supplies layout params. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_presenter_scripts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPresenterScriptsBinding bind(View rootView) {
    // Throws ClassCastException if the view is not a FrameLayout.
    return new ActivityPresenterScriptsBinding((android.widget.FrameLayout) rootView);
  }
}
