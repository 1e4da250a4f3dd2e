/*
 * Binding for a search fragment: a toolbar, a search card, an edit box and a search button, a
 * results RecyclerView, and an empty-state icon and text. All of them are final fields set in the
 * constructor by id lookups on the root.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentSearchBinding extends LayoutBinding {
  /**
   * searchBox is an editable text field; this binding attaches no listeners to it or to
   * searchButton.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText searchBox;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton searchButton;
  @NonNull
  public final androidx.cardview.widget.CardView searchCard;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchEmptyIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchEmptyText;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecyclerview;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    searchBox = root.findViewById(R.id.search_box);
    searchButton = root.findViewById(R.id.search_button);
    searchCard = root.findViewById(R.id.search_card);
    // The empty-state icon and text are views separate from the results list.
    searchEmptyIcon = root.findViewById(R.id.search_empty_icon);
    searchEmptyText = root.findViewById(R.id.search_empty_text);
    searchRecyclerview = root.findViewById(R.id.search_recyclerview);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
