/*
 * Data-binding class for this layout: LayoutBinding first registers the already inflated root,
 * then the constructor looks up the tab layout, toolbar and view pager by id. The three fields are
 * set once and never reassigned.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentVodBinding extends LayoutBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

  public FragmentVodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    tabLayout = root.findViewById(R.id.tab_layout);
    toolbar = root.findViewById(R.id.toolbar);
    viewpager = root.findViewById(R.id.viewpager);
  }
}
