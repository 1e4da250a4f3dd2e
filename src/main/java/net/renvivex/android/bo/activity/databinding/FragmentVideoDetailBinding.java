/*
 * Binds the fragment_video_detail layout, whose root is a FrameLayout, and exposes its PlayerView.
 * Both inflate methods and bind end in the private constructor, which looks the player view up by
 * id once and keeps it for the life of the binding.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.renvivex.android.bo.activity.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final androidx.media3.ui.PlayerView playerView;

  private FragmentVideoDetailBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
    playerView = rootView.findViewById(R.id.player_view);
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build layout params for parent's
    // type. Attaching is done separately, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoDetailBinding bind(View rootView) {
    return new FragmentVideoDetailBinding((android.widget.FrameLayout) rootView);
  }
}
