/*
 * Binds the view_list_item_stepper layout, whose root is a NumericStepper that also fills the
 * viewMenuItemListStepper field, so both references point at one view. Inflation optionally
 * attaches the view and then calls bind, which checks the view for null and casts it once for each
 * reference.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.pie.stepper.NumericStepper;

public final class ViewListItemStepperBinding implements ViewBinding {
  @NonNull
  private final NumericStepper rootView;

  @NonNull
  public final NumericStepper viewMenuItemListStepper;

  private ViewListItemStepperBinding(@NonNull NumericStepper rootView,
      @NonNull NumericStepper viewMenuItemListStepper) {
    this.rootView = rootView;
    // Holds the same object as rootView, so callers can use either reference.
    this.viewMenuItemListStepper = viewMenuItemListStepper;
  }

  @Override
  @NonNull
  public NumericStepper getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemStepperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The stepper is the layout's root, so it is taken by a cast rather than by an id lookup; a
    // root of another type fails here.
    NumericStepper viewMenuItemListStepper = (NumericStepper) rootView;

    return new ViewListItemStepperBinding((NumericStepper) rootView, viewMenuItemListStepper);
  }
}
