/*
 * Binding for a tags fragment whose single exposed view is the tags RecyclerView, resolved by id
 * from the root in the constructor.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentTagsBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagsRecyclerview;

  public FragmentTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    tagsRecyclerview = root.findViewById(R.id.tags_recyclerview);
  }
}
