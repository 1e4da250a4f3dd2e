/*
 * Holds direct references to the toolbar, list, progress bar and pull-to-refresh container of an
 * article listing layout, looked up once from the root view at construction.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class ActivityArticleListingBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView articlesRecyclerview;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Each lookup searches the root's subtree by id, so the root must be the inflated layout that
   * contains these ids.
   */
  public ActivityArticleListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    articlesRecyclerview = root.findViewById(R.id.articles_recyclerview);
    progressBar = root.findViewById(R.id.progress_bar);
    swiperefresh = root.findViewById(R.id.swiperefresh);
    toolbar = root.findViewById(R.id.toolbar);
  }
}
