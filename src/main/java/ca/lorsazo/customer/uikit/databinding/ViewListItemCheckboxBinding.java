/*
 * Binds the view_list_item_checkbox layout, whose entire content is one AppCompatCheckBox serving
 * as the root, so only getRoot is offered. The inflate overloads inflate detached, attach the view
 * on request and then call bind, which rejects null and casts the root to the checkbox type.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

public final class ViewListItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private ViewListItemCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an AppCompatCheckBox; any other view type throws a
    // ClassCastException before a binding exists.
    return new ViewListItemCheckboxBinding((AppCompatCheckBox) rootView);
  }
}
