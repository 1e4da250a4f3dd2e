/*
 * Binding for a settings fragment with no view fields; the constructor only passes its arguments
 * to LayoutBinding.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentSettingsBinding extends LayoutBinding {

  public FragmentSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
