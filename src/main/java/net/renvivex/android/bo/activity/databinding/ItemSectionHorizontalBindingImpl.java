/*
 * Fills the horizontal section item's view fields by walking its view tree once and matching view
 * ids to fixed array slots. The layout has no variables or observed fields. The dirty-flag methods
 * therefore only record whether a rebind is pending, and executeBindings writes nothing to the
 * views.
 */
package net.renvivex.android.bo.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSectionHorizontalBindingImpl extends ItemSectionHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(net.renvivex.android.bo.activity.R.id.card_layout, 1);
    sViewsWithIds.put(net.renvivex.english.android.R.id.article_image_layout, 2);
    sViewsWithIds.put(net.renvivex.android.bo.activity.R.id.card_view, 3);
    sViewsWithIds.put(net.renvivex.android.bo.activity.R.id.img_thumb, 4);
    sViewsWithIds.put(net.renvivex.english.android.R.id.video_play_button, 5);
    sViewsWithIds.put(net.renvivex.english.android.R.id.txt_title, 6);
    sViewsWithIds.put(net.renvivex.english.android.R.id.txt_section, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSectionHorizontalBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and fills an 8-element array. For example, card_layout
    // lands at index 1 and becomes cardLayout in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemSectionHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: txtSection takes
    // bindings[7] and txtTitle takes bindings[6]. A slot changed in the static map must be changed
    // here as well. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping has read it. setRootTag then records this binding on the
    // root view so it can later be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with one pending bit and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Uses the same lock as hasPendingBindings and executeBindings, so setting, reading and
    // clearing the flag never interleave.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the scheduled executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored for any id and the call reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so a change never
    // triggers a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
