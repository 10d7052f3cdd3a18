/*
 * Gives typed access to the views of the partial_menu_item_option_dropdown layout, a
 * ConstraintLayout holding a chevron image and a quantity text. Callers can inflate the layout,
 * which then calls bind on the new root, or pass an inflated root straight to bind, as
 * ViewMenuItemOptionBinding does for its nested dropdown. bind checks the required children one by
 * one and returns an instance only when all are present, so both public fields are then non-null.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;

public final class PartialMenuItemOptionDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView textViewQuantity;

  private PartialMenuItemOptionDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView textViewQuantity) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.textViewQuantity = textViewQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMenuItemOptionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMenuItemOptionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. attachToRoot is false so the call
    // returns the layout root rather than parent, and bind needs that root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_menu_item_option_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMenuItemOptionDropdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the ID of the lookup
      // that failed.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      return new PartialMenuItemOptionDropdownBinding((ConstraintLayout) rootView, chevron,
          textViewQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
