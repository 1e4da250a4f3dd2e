/*
 * Binding that holds a TabLayout and a ViewPager2 for a video screen, both located by id in the
 * root; nothing here links the tabs to the pager.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class ActivityVideoExperienceBinding extends LayoutBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout occurenceTabs;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 tabsPager;

  public ActivityVideoExperienceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    occurenceTabs = root.findViewById(R.id.occurence_tabs);
    tabsPager = root.findViewById(R.id.tabs_pager);
  }
}
