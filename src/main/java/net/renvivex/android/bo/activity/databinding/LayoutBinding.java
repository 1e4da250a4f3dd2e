/*
 * Shared base for data-binding classes whose layouts hold only views. The constructor reports zero
 * observed fields to ViewDataBinding and tags the root. Every binding hook is a no-op or reports
 * nothing pending, so subclasses only look up their views.
 */
package net.renvivex.android.bo.activity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts declare no variables or expressions: only their views are bound.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
