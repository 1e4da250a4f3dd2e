/*
 * Builds the data binding object for any of this module's layouts and maps between layout tags and
 * layout resource ids, for the data binding library. A layout resource id first becomes a local
 * index from 1 to 23 through INTERNAL_LAYOUT_ID_LOOKUP. The view-taking getDataBinder then
 * switches on that index to construct the matching binding class. getLayoutId goes the other way,
 * from a root view's tag string to the resource id, through InnerLayoutIdLookup. Unknown layouts
 * give null or 0, and collectDependencies hands back four other mappers for those.
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup all cover the same 23 layouts and
 * have to be changed together.
 */
package net.renvivex.android.bo.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.renvivex.android.bo.activity.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for exactly its 23 entries. Every stored index is positive, so a result of 0 can only
   * mean the layout id is not one of this module's layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_listing, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_detail, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_experience, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_listing, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_celebrities, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_detail, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mega_navigation, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_mode_bottom_sheet, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_articles, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tags, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transcript, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_article, 23);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so unknown layouts return null here
    // instead of throwing.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // The tag check runs only for known layouts, because unknown ones have already returned null.
    // A known layout whose root view has no tag fails with an exception rather than a null
    // binding.
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Index lookup, for example R.layout.fragment_main maps to 12, which builds a
    // FragmentMainBinding over the given view.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case 1: return new ActivityArticleListingBinding(bindingComponent, view);
      case 2: return new ActivityContainerBinding(bindingComponent, view);
      case 3: return new ActivityNavigationBinding(bindingComponent, view);
      case 4: return new ActivityProgramDetailBinding(bindingComponent, view);
      case 5: return new ActivitySearchBinding(bindingComponent, view);
      case 6: return new ActivityVideoExperienceBinding(bindingComponent, view);
      case 7: return new ActivityVideoListingBinding(bindingComponent, view);
      case 8: return new FragmentArticleDetailBinding(bindingComponent, view);
      case 9: return new FragmentCelebritiesBinding(bindingComponent, view);
      case 10: return new FragmentImageDetailBinding(bindingComponent, view);
      case 11: return new FragmentLiveStreamBinding(bindingComponent, view);
      case 12: return new FragmentMainBinding(bindingComponent, view);
      case 13: return new FragmentMegaNavigationBinding(bindingComponent, view);
      case 14: return new FragmentOnBoardingBinding(bindingComponent, view);
      case 15: return new FragmentReadModeBottomSheetBinding(bindingComponent, view);
      case 16: return new FragmentSavedArticlesBinding(bindingComponent, view);
      case 17: return new FragmentSearchBinding(bindingComponent, view);
      case 18: return new FragmentSectionBinding(bindingComponent, view);
      case 19: return new FragmentSettingsBinding(bindingComponent, view);
      case 20: return new FragmentTagsBinding(bindingComponent, view);
      case 21: return new FragmentTranscriptBinding(bindingComponent, view);
      case 22: return new FragmentVodBinding(bindingComponent, view);
      case 23: return new ToolbarArticleBinding(bindingComponent, view);
    }
    // Reached only if the table held an index outside 1 to 23, and the static block above stores
    // none.
    return null;
  }

  /**
   * Variant taking several root views. It returns null for a null or empty array and for every
   * layout. The one exception is a known layout whose first view has no tag, which throws. It
   * never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    return (InnerLayoutIdLookup.sKeys.get(tag) != null) ? (InnerLayoutIdLookup.sKeys.get(tag)) : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, mapped to "_all"; any other id yields null from SparseArray.get.
    String s = InnerBrLookup.sKeys.get(localId);
    return s;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added: the library's base adapters mapper and three
    // mappers from other modules of the app.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.renvivex.android.bo.activity.commons.DataBinderMapperImpl());
    result.add(new net.renvivex.android.bo.activity.ui.commons.DataBinderMapperImpl());
    result.add(new net.renvivex.android.commons.gms.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder so its table is filled only when sKeys is first read, by Java's class
   * initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys follow the tag form "layout/<layout name>_0" and cover the same 23 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. The map is filled the first time getLayoutId touches sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_article_listing_0", R.layout.activity_article_listing);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/activity_program_detail_0", R.layout.activity_program_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_video_experience_0", R.layout.activity_video_experience);
      sKeys.put("layout/activity_video_listing_0", R.layout.activity_video_listing);
      sKeys.put("layout/fragment_article_detail_0", R.layout.fragment_article_detail);
      sKeys.put("layout/fragment_celebrities_0", R.layout.fragment_celebrities);
      sKeys.put("layout/fragment_image_detail_0", R.layout.fragment_image_detail);
      sKeys.put("layout/fragment_live_stream_0", R.layout.fragment_live_stream);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mega_navigation_0", R.layout.fragment_mega_navigation);
      sKeys.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_read_mode_bottom_sheet_0", R.layout.fragment_read_mode_bottom_sheet);
      sKeys.put("layout/fragment_saved_articles_0", R.layout.fragment_saved_articles);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_section_0", R.layout.fragment_section);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tags_0", R.layout.fragment_tags);
      sKeys.put("layout/fragment_transcript_0", R.layout.fragment_transcript);
      sKeys.put("layout/fragment_vod_0", R.layout.fragment_vod);
      sKeys.put("layout/toolbar_article_0", R.layout.toolbar_article);
    }
  }
}
