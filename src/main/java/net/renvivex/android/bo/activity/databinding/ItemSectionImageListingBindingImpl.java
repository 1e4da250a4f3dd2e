/*
 * Produces the image listing binding by finding its nine id-bearing views under the root in one
 * pass and handing them to the superclass. The layout carries no variables or observed fields.
 * Dirty flags only signal that a rebind is pending, and executeBindings makes no view changes.
 */
package net.renvivex.android.bo.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSectionImageListingBindingImpl extends ItemSectionImageListingBinding {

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

  public ItemSectionImageListingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the 10-entry array from root's tree. For example, image_layout goes to
    // slot 1 and becomes imageLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemSectionImageListingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments match the superclass parameter order: bindings[6] is bottomDivider, bindings[9] is
    // txtDescription and bindings[8] is txtTitle. Keep these indices in step with the static map.
    // No observable fields are tracked (0).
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
    // Removes the root tag left from mapping. setRootTag then saves this binding on the root view
    // for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets exactly one pending bit in place of the all-ones start value and requests the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Written under the lock that also guards reading and clearing the flag.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the queued executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No binding expressions exist, so resetting the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so the id is ignored, nothing is stored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change notification never requests a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
