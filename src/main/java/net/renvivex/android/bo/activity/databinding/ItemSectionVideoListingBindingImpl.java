/*
 * Builds the video listing binding by collecting three id-bearing views under the root in one pass
 * and passing them to the superclass fields. No variables or observed fields exist. Dirty flags
 * just mark a pending rebind, and executeBindings changes no view.
 */
package net.renvivex.android.bo.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSectionVideoListingBindingImpl extends ItemSectionVideoListingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(net.renvivex.english.android.R.id.image_component, 1);
    sViewsWithIds.put(net.renvivex.english.android.R.id.txt_title, 2);
    sViewsWithIds.put(net.renvivex.english.android.R.id.txt_description, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSectionVideoListingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 4-entry array. For example, txt_title lands at index 2 and becomes
    // txtTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSectionVideoListingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // txtDescription takes bindings[3] before txtTitle takes bindings[2], following the superclass
    // parameter order. 0 observable fields.
    super(bindingComponent, root, 0
        , (net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with a single pending bit and queues a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has run once after the latest invalidation.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate; clearing the flag ends the rebind.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a change never requests a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
