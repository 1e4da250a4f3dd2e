/*
 * Builds the horizontal image listing binding by collecting its nine id-bearing views in one pass
 * over the root and passing them up as typed fields. Nothing in the layout is bound to data. The
 * flag handling only tracks whether a rebind is due, and executeBindings leaves the views
 * untouched.
 */
package net.renvivex.android.bo.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSectionImageHorizontalListingBindingImpl extends ItemSectionImageHorizontalListingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(net.renvivex.android.bo.activity.R.id.image_layout, 1);
    sViewsWithIds.put(net.renvivex.english.android.R.id.image_component, 2);
    sViewsWithIds.put(net.renvivex.english.android.R.id.kicker_layout, 3);
    sViewsWithIds.put(net.renvivex.english.android.R.id.vertical_divider, 4);
    sViewsWithIds.put(net.renvivex.english.android.R.id.top_divider, 5);
    sViewsWithIds.put(net.renvivex.english.android.R.id.bottom_divider, 6);
    sViewsWithIds.put(net.renvivex.android.bo.activity.R.id.kicker, 7);
    sViewsWithIds.put(net.renvivex.english.android.R.id.txt_title, 8);
    sViewsWithIds.put(net.renvivex.english.android.R.id.txt_description, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSectionImageHorizontalListingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root's tree into a 10-entry array. For example, the kicker id maps to slot
    // 7, so bindings[7] becomes the kicker field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemSectionImageHorizontalListingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order here follows the superclass parameters: bottomDivider takes bindings[6] first, and
    // txtDescription and txtTitle take slots 9 and 8. Any slot edited in the static map has to be
    // mirrored here. 0 observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (net.renvivex.android.bo.activity.ui.components.ImageComponentWithoutCaption) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's tag after the mapping pass. setRootTag then stores this binding on the root
    // so it can be retrieved from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Turns the all-ones initial flags into a single pending bit and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the same lock used when the flag is read and cleared.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true from construction until executeBindings runs and zeroes the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so zeroing the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so nothing is kept for any id and true is
    // returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change marks the binding
    // dirty.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
