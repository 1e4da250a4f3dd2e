/*
 * View binding for a script detail page: a LinearLayout root with a ScrollView, a script text view
 * and an expand button. inflate builds the fragment_script_detail layout, and bind wraps an
 * existing root.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class FragmentScriptDetailBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final androidx.appcompat.widget.AppCompatImageButton expandScriptButton;
  /**
   * scriptScrollview is typed as the platform ScrollView, so the layout view under this id must be
   * a ScrollView or a subclass such as AaScrollView.
   */
  public final android.widget.ScrollView scriptScrollview;
  public final androidx.appcompat.widget.AppCompatTextView scriptText;

  private FragmentScriptDetailBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    expandScriptButton = rootView.findViewById(R.id.expand_script_button);
    scriptScrollview = rootView.findViewById(R.id.script_scrollview);
    scriptText = rootView.findViewById(R.id.script_text);
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentScriptDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScriptDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_script_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScriptDetailBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentScriptDetailBinding((android.widget.LinearLayout) rootView);
  }
}
