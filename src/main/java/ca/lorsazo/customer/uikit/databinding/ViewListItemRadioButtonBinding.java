/*
 * Binds the view_list_item_radio_button layout, whose only view is a PieRadioButton root exposed
 * through getRoot. Inflation happens detached, the view is added to the parent only when asked,
 * and bind then checks it for null and casts it to the radio button type.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.pie.radiobutton.PieRadioButton;

public final class ViewListItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final PieRadioButton rootView;

  private ViewListItemRadioButtonBinding(@NonNull PieRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PieRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; adding the view is left to the attachToParent
    // branch, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListItemRadioButtonBinding((PieRadioButton) rootView);
  }
}
