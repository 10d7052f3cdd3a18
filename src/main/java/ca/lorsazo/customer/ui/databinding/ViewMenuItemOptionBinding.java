/*
 * Binds the view_menu_item_option layout, a ConstraintLayout row made of a barrier, a checkbox, a
 * radio button, a text view and two included partial layouts. For the dropdown and the sold-out
 * badge, the lookup finds the include's root as a plain View and then calls the matching partial
 * binding's bind, so those fields are nested bindings, not views. bind works in the order barrier,
 * checkbox, dropdown, radioButton, soldOutBadge, textView and stops at the first failure.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.ui.R;

public final class ViewMenuItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Nested binding. Its views are reached as dropdown.chevron and dropdown.textViewQuantity, and
   * dropdown.getRoot() gives the included ConstraintLayout.
   */
  @NonNull
  public final PartialMenuItemOptionDropdownBinding dropdown;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * Nested binding whose getRoot() and soldOut are the same TextView.
   */
  @NonNull
  public final PartialSoldOutItemBinding soldOutBadge;

  @NonNull
  public final TextView textView;

  private ViewMenuItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox checkbox,
      @NonNull PartialMenuItemOptionDropdownBinding dropdown,
      @NonNull AppCompatRadioButton radioButton, @NonNull PartialSoldOutItemBinding soldOutBadge,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkbox = checkbox;
    this.dropdown = dropdown;
    this.radioButton = radioButton;
    this.soldOutBadge = soldOutBadge;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root for bind. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dropdown;
      View dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }
      // The nested bind raises its own exception, naming a missing chevron or textViewQuantity
      // inside the include, before radioButton, soldOutBadge or textView are checked here. It also
      // requires the include's root to be a ConstraintLayout.
      PartialMenuItemOptionDropdownBinding dropdownBinding = PartialMenuItemOptionDropdownBinding.bind(dropdown);

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.soldOutBadge;
      View soldOutBadge = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBadge == null) {
        break missingId;
      }
      // The include root must be a TextView, because PartialSoldOutItemBinding.bind casts it. A
      // missing badge is caught by the null check above, not by that bind.
      PartialSoldOutItemBinding soldOutBadgeBinding = PartialSoldOutItemBinding.bind(soldOutBadge);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewMenuItemOptionBinding((ConstraintLayout) rootView, barrier, checkbox,
          dropdownBinding, radioButton, soldOutBadgeBinding, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
