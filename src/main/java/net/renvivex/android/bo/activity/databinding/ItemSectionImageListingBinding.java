/*
 * Exposes the views of the item_section_image_listing layout as typed fields: an image component,
 * kicker, title, description and three divider or layout views. Static inflate and bind methods
 * obtain the binding from ViewDataBinding by layout id. They use DataBindingUtil's default
 * component when none is supplied, then cast the binding they get back to this type. Fields are
 * set once and stay fixed.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption;

/**
 * Abstract holder. A subclass such as ItemSectionImageListingBindingImpl finds the views in the
 * inflated tree and passes them to the constructor.
 */
public abstract class ItemSectionImageListingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomDivider;

  /**
   * Declared as ImageComponentWithoutCaption, so the layout's view with this id must be of that
   * class for the subclass's cast to work.
   */
  @NonNull
  public final ImageComponentWithoutCaption imageComponent;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final AppCompatTextView kicker;

  @NonNull
  public final ConstraintLayout kickerLayout;

  @NonNull
  public final AppCompatImageView topDivider;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout verticalDivider;

  /**
   * Takes the views in alphabetical field order. The subclass has to supply each one under the
   * matching parameter. _localFieldCount is handed to ViewDataBinding as the number of observable
   * fields to track.
   */
  protected ItemSectionImageListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bottomDivider,
      ImageComponentWithoutCaption imageComponent, FrameLayout imageLayout, AppCompatTextView kicker,
      ConstraintLayout kickerLayout, AppCompatImageView topDivider,
      AppCompatTextView txtDescription, AppCompatTextView txtTitle,
      ConstraintLayout verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.imageComponent = imageComponent;
    this.imageLayout = imageLayout;
    this.kicker = kicker;
    this.kickerLayout = kickerLayout;
    this.topDivider = topDivider;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.verticalDivider = verticalDivider;
  }

  /**
   * root gives the new view its layout parameters. attachToRoot controls whether the view is also
   * added under root, as in LayoutInflater.
   */
  @NonNull
  public static ItemSectionImageListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionImageListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_section_image_listing and returns its binding, which the cast
    // expects to be of this class.
    return (ItemSectionImageListingBinding)ViewDataBinding.<ItemSectionImageListingBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_image_listing, root, attachToRoot, component);
  }

  /**
   * Calls the parentless variant, so the returned view is detached until the caller adds it.
   */
  @NonNull
  public static ItemSectionImageListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionImageListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view is neither attached nor given container layout parameters.
    return (ItemSectionImageListingBinding)ViewDataBinding.<ItemSectionImageListingBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_image_listing, null, false, component);
  }

  /**
   * Creates the binding around an existing view, which should be the root of a tree inflated from
   * item_section_image_listing.
   */
  public static ItemSectionImageListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSectionImageListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding resolves the binding for this layout before the
    // cast.
    return (ItemSectionImageListingBinding)bind(component, view, net.renvivex.android.bo.activity.R.layout.item_section_image_listing);
  }
}
