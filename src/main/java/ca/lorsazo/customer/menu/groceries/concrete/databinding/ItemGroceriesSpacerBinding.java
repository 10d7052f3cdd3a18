/*
 * Wraps the spacer row's ConstraintLayout root, which has no bound children, so bind only checks
 * the root for null and casts it.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.menu.groceries.concrete.R;

public final class ItemGroceriesSpacerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGroceriesSpacerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroceriesSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroceriesSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the spacer itself, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.item_groceries_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroceriesSpacerBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check bind would return a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroceriesSpacerBinding((ConstraintLayout) rootView);
  }
}
