/*
 * Binding for a saved articles fragment: a toolbar, the saved articles RecyclerView, a bookmark
 * icon, and an empty-list icon with two lines of text. Each view is found by id from the root
 * during construction.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentSavedArticlesBinding extends LayoutBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bookmarkIcon;
  /**
   * The empty-list icon and texts are views separate from the list; this binding sets no
   * visibility on either.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView emptyListIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyListText1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyListText2;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView savedArticlesRecyclerview;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public FragmentSavedArticlesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    bookmarkIcon = root.findViewById(R.id.bookmark_icon);
    emptyListIcon = root.findViewById(R.id.empty_list_icon);
    // emptyListText1 and emptyListText2 are two distinct text views.
    emptyListText1 = root.findViewById(R.id.empty_list_text1);
    emptyListText2 = root.findViewById(R.id.empty_list_text2);
    savedArticlesRecyclerview = root.findViewById(R.id.saved_articles_recyclerview);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
