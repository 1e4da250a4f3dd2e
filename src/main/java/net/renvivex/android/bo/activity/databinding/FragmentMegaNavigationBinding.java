/*
 * Binding for a navigation fragment that exposes its toolbar, a popular-section title and a
 * sections RecyclerView, all resolved by id from the root view given to the constructor.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentMegaNavigationBinding extends LayoutBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView popularTitle;
  /**
   * ActivityNavigationBinding uses the same sections_recyclerview id, so each binding must be
   * built on its own layout's root.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sectionsRecyclerview;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public FragmentMegaNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    popularTitle = root.findViewById(R.id.popular_title);
    sectionsRecyclerview = root.findViewById(R.id.sections_recyclerview);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
