/*
 * Gives a navigation screen's code typed access to its close button, its edition arrow and two
 * lists, one for editions and one for sections.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class ActivityNavigationBinding extends LayoutBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editionArrow;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView editionRecyclerview;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sectionsRecyclerview;

  /**
   * Ids are resolved once, in the constructor; because the fields are final, they keep pointing at
   * the views found then.
   */
  public ActivityNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    closeButton = root.findViewById(R.id.close_button);
    editionArrow = root.findViewById(R.id.edition_arrow);
    editionRecyclerview = root.findViewById(R.id.edition_recyclerview);
    sectionsRecyclerview = root.findViewById(R.id.sections_recyclerview);
  }
}
