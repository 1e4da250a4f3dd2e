/*
 * Binding for a section fragment: a ConstraintLayout, a components RecyclerView, a
 * SwipeRefreshLayout, a progress bar and a toolbar, each found by id in the root at construction.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentSectionBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView componentsRecyclerview;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sectionFragmentLayout;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public FragmentSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    componentsRecyclerview = root.findViewById(R.id.components_recyclerview);
    progressBar = root.findViewById(R.id.progress_bar);
    sectionFragmentLayout = root.findViewById(R.id.section_fragment_layout);
    // The ids swiperefresh, progress_bar and toolbar also appear in other bindings, so each
    // binding must be built on its own layout's root.
    swiperefresh = root.findViewById(R.id.swiperefresh);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
