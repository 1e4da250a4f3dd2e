/*
 * Binding that exposes only the toolbar of a search activity layout, found by id in the root when
 * the binding is constructed.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class ActivitySearchBinding extends LayoutBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The root must contain R.id.toolbar for the field to refer to a view.
   */
  public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
