/*
 * Wraps the item_general_webview_view layout, whose root view is a GeneralWidgetComponent, so the
 * root and the generalWebviewComponent field are one object. inflate builds the view and then
 * calls bind, and bind can also be used alone to wrap a view inflated elsewhere.
 */
package net.renvivex.android.bo.activity.ui.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.renvivex.android.bo.activity.ui.commons.R;
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.GeneralWidgetComponent;

public final class ItemGeneralWebviewViewBinding implements ViewBinding {
  private final GeneralWidgetComponent rootView;

  public final GeneralWidgetComponent generalWebviewComponent;

  private ItemGeneralWebviewViewBinding(GeneralWidgetComponent rootView,
      GeneralWidgetComponent generalWebviewComponent) {
    this.rootView = rootView;
    this.generalWebviewComponent = generalWebviewComponent;
  }

  @Override
  public GeneralWidgetComponent getRoot() {
    return rootView;
  }

  public static ItemGeneralWebviewViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGeneralWebviewViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, and adds
    // the view afterwards when asked; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_general_webview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGeneralWebviewViewBinding bind(View rootView) {
    // Checks for null explicitly, so a missing root fails with the message rootView rather than
    // deeper inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is some other view type; bind relies on the
    // layout's root being this component.
    GeneralWidgetComponent generalWebviewComponent = (GeneralWidgetComponent) rootView;

    return new ItemGeneralWebviewViewBinding((GeneralWidgetComponent) rootView,
        generalWebviewComponent);
  }
}
