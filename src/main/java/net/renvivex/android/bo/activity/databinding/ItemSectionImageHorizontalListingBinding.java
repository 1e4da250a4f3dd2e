/*
 * Gives typed access to the views of the item_section_image_horizontal_listing layout: an image
 * component, kicker text with its layout, title, description and divider views. Static factories
 * inflate the layout or wrap an already inflated view. Both routes fall back to DataBindingUtil's
 * default component when none is given, and pass the layout id to ViewDataBinding. The binding
 * that comes back is cast to this type, and its fields are fixed for the lifetime of the binding.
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
 * Callers work with this abstract type. A subclass like
 * ItemSectionImageHorizontalListingBindingImpl locates the views and supplies them through the
 * protected constructor.
 */
public abstract class ItemSectionImageHorizontalListingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomDivider;

  /**
   * Typed as the project's ImageComponentWithoutCaption, so the view with this id in the layout
   * must be that class or the subclass's cast fails.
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
   * Parameters arrive in alphabetical field order, not layout order. The subclass must pass each
   * view under the matching name. _localFieldCount tells ViewDataBinding how many observable
   * fields to watch.
   */
  protected ItemSectionImageHorizontalListingBinding(Object _bindingComponent, View _root,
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
   * Inflates into root's layout parameters. The view is added as root's child only when
   * attachToRoot is true, following LayoutInflater's rules.
   */
  @NonNull
  public static ItemSectionImageHorizontalListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionImageHorizontalListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching binding. The cast relies on
    // that binding being of this class.
    return (ItemSectionImageHorizontalListingBinding)ViewDataBinding.<ItemSectionImageHorizontalListingBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_image_horizontal_listing, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back detached and without container layout parameters.
   */
  @NonNull
  public static ItemSectionImageHorizontalListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionImageHorizontalListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attached form but with a null root and false, which is what leaves the view
    // unparented.
    return (ItemSectionImageHorizontalListingBinding)ViewDataBinding.<ItemSectionImageHorizontalListingBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_image_horizontal_listing, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. The view should be the root
   * of this layout's tree.
   */
  public static ItemSectionImageHorizontalListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSectionImageHorizontalListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this layout before the cast.
    return (ItemSectionImageHorizontalListingBinding)bind(component, view, net.renvivex.android.bo.activity.R.layout.item_section_image_horizontal_listing);
  }
}
