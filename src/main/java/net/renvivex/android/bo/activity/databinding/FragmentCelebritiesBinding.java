/*
 * Binding for a celebrities fragment whose only exposed view is the people RecyclerView, found by
 * id in the root during construction.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentCelebritiesBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView peopleRecyclerview;

  public FragmentCelebritiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    peopleRecyclerview = root.findViewById(R.id.people_recyclerview);
  }
}
