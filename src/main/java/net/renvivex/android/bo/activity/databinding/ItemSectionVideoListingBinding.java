/*
 * Offers typed fields for the three named views of the item_section_video_listing layout: an image
 * component, a title and a description. Static factories either inflate the layout or bind a view
 * already built from it. All of them go through ViewDataBinding with the layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption;

/**
 * Callers use this abstract type. ItemSectionVideoListingBindingImpl supplies the concrete views.
 */
public abstract class ItemSectionVideoListingBinding extends ViewDataBinding {
  /**
   * Typed as ImageComponentWithoutCaption, so the layout's view with this id must be that class.
   */
  @NonNull
  public final ImageComponentWithoutCaption imageComponent;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Receives the views in field order. _localFieldCount sets how many observable fields
   * ViewDataBinding will track.
   */
  protected ItemSectionVideoListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageComponentWithoutCaption imageComponent,
      AppCompatTextView txtDescription, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageComponent = imageComponent;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * root provides layout parameters, and attachToRoot adds the new view to root when true, as with
   * LayoutInflater.
   */
  @NonNull
  public static ItemSectionVideoListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionVideoListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the returned binding, which must be of this class.
    return (ItemSectionVideoListingBinding)ViewDataBinding.<ItemSectionVideoListingBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_video_listing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the view detached.
   */
  @NonNull
  public static ItemSectionVideoListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionVideoListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSectionVideoListingBinding)ViewDataBinding.<ItemSectionVideoListingBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_video_listing, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating. It should be the root of this layout's tree.
   */
  public static ItemSectionVideoListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSectionVideoListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the right binding before the cast.
    return (ItemSectionVideoListingBinding)bind(component, view, net.renvivex.android.bo.activity.R.layout.item_section_video_listing);
  }
}
