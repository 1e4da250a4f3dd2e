/*
 * Typed handles for each part of an article detail screen: the hero, date, author and hashtag
 * blocks, a component list, related and explore-more lists with their titles, an editor's choice
 * block, utility and bottom bars, two dividers, and the scroll, refresh and progress views. All
 * nineteen fields are final and are filled in the constructor by id lookups against the single
 * root view, so the object is ready to use once it is built and never looks views up again.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.renvivex.android.bo.activity.R;

public class FragmentArticleDetailBinding extends LayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView articleComponentsRecyclerview;
  @NonNull
  public final android.widget.LinearLayout articleLayout;
  @NonNull
  public final android.widget.ProgressBar articleProgressBar;
  @NonNull
  public final androidx.core.widget.NestedScrollView articleScrollview;
  @NonNull
  public final android.widget.LinearLayout authorComponent;
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomBar;
  /**
   * bottomDivider and bottomDivider2 map to separate ids, so the two dividers can be shown or
   * hidden independently.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomDivider;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomDivider2;
  @NonNull
  public final net.renvivex.android.bo.activity.ui.components.DateComponent dateComponent;
  @NonNull
  public final net.renvivex.android.bo.activity.ui.components.editorchoice.EditorChoiceComponent editorsChoiceComponent;
  /**
   * Explore-more and related-articles each pair a RecyclerView with a title text view of their
   * own.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView exploreMoreRecyclerview;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView exploreMoreTitle;
  @NonNull
  public final android.widget.LinearLayout hashtagsComponent;
  @NonNull
  public final net.renvivex.android.bo.activity.ui.components.ArticleHeroComponent heroComponent;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relatedArticlesRecyclerview;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView relatedArticlesTitle;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final net.renvivex.android.bo.activity.ui.components.UtilityBarComponent utilityBarComponent;

  /**
   * findViewById searches the whole subtree, so views nested at any depth under root are found.
   * Each generic result is cast to its field's type on assignment, so a layout view of another
   * class under one of these ids throws ClassCastException.
   */
  public FragmentArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    articleComponentsRecyclerview = root.findViewById(R.id.article_components_recyclerview);
    articleLayout = root.findViewById(R.id.article_layout);
    articleProgressBar = root.findViewById(R.id.article_progress_bar);
    articleScrollview = root.findViewById(R.id.article_scrollview);
    authorComponent = root.findViewById(R.id.author_component);
    bottomBar = root.findViewById(R.id.bottom_bar);
    bottomDivider = root.findViewById(R.id.bottom_divider);
    bottomDivider2 = root.findViewById(R.id.bottom_divider2);
    dateComponent = root.findViewById(R.id.date_component);
    editorsChoiceComponent = root.findViewById(R.id.editors_choice_component);
    exploreMoreRecyclerview = root.findViewById(R.id.explore_more_recyclerview);
    exploreMoreTitle = root.findViewById(R.id.explore_more_title);
    hashtagsComponent = root.findViewById(R.id.hashtags_component);
    heroComponent = root.findViewById(R.id.hero_component);
    relatedArticlesRecyclerview = root.findViewById(R.id.related_articles_recyclerview);
    relatedArticlesTitle = root.findViewById(R.id.related_articles_title);
    swiperefresh = root.findViewById(R.id.swiperefresh);
    toolbar = root.findViewById(R.id.toolbar);
    utilityBarComponent = root.findViewById(R.id.utility_bar_component);
  }
}
