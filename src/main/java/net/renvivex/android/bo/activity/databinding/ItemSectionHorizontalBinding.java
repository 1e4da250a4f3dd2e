/*
 * Holds typed references to the views of the item_section_horizontal layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory
 * first settles on a binding component, using DataBindingUtil's default when the caller gives
 * none. It then hands the layout id to ViewDataBinding and casts the binding it returns to this
 * type. Each view field is assigned once in the constructor and never changes, so callers read the
 * views straight from the fields after creation.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract so that a subclass such as ItemSectionHorizontalBindingImpl finds the views and passes
 * them in. Callers only need this type and its public fields.
 */
public abstract class ItemSectionHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout articleImageLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final AppCompatTextView txtSection;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatImageView videoPlayButton;

  /**
   * The subclass passes each view already cast to its field type. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it must track for this binding.
   */
  protected ItemSectionHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout articleImageLayout, ConstraintLayout cardLayout, CardView cardView,
      AppCompatImageView imgThumb, AppCompatTextView txtSection, AppCompatTextView txtTitle,
      AppCompatImageView videoPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImageLayout = articleImageLayout;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.imgThumb = imgThumb;
    this.txtSection = txtSection;
    this.txtTitle = txtTitle;
    this.videoPlayButton = videoPlayButton;
  }

  /**
   * root supplies the layout parameters for the inflated view, and attachToRoot decides whether
   * the view is also added to root as a child, as with LayoutInflater.
   */
  @NonNull
  public static ItemSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for that
    // layout. The cast assumes that binding belongs to this class.
    return (ItemSectionHorizontalBinding)ViewDataBinding.<ItemSectionHorizontalBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_horizontal, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the new view is detached and gets no container layout parameters until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ItemSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSectionHorizontalBinding)ViewDataBinding.<ItemSectionHorizontalBinding>inflateInternal(inflater, net.renvivex.android.bo.activity.R.layout.item_section_horizontal, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating. The view should be the root of a tree
   * inflated from item_section_horizontal.
   */
  public static ItemSectionHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSectionHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for that layout before the cast to
    // this type.
    return (ItemSectionHorizontalBinding)bind(component, view, net.renvivex.android.bo.activity.R.layout.item_section_horizontal);
  }
}
