/*
 * Binding with the toolbar and videos RecyclerView of a video listing layout, both looked up once
 * by id from the root passed to the constructor.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class ActivityVideoListingBinding extends LayoutBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videosRecyclerview;

  /**
   * The order of the lookups has no effect, because each id is searched independently.
   */
  public ActivityVideoListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    videosRecyclerview = root.findViewById(R.id.videos_recyclerview);
  }
}
