/*
 * Binding for a read-mode bottom sheet: its ConstraintLayout container, a title, a read-mode
 * button and a SeekBar for text size, all looked up by id in the constructor.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentReadModeBottomSheetBinding extends LayoutBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout readModeBottomLayout;
  @NonNull
  public final com.google.android.material.button.MaterialButton readModeButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView readModeTitle;
  /**
   * The slider is an AppCompatSeekBar, so its value is an integer progress within the range the
   * seek bar is configured for.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar textSizeSlider;

  public FragmentReadModeBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    readModeBottomLayout = root.findViewById(R.id.read_mode_bottom_layout);
    readModeButton = root.findViewById(R.id.read_mode_button);
    readModeTitle = root.findViewById(R.id.read_mode_title);
    textSizeSlider = root.findViewById(R.id.text_size_slider);
  }
}
