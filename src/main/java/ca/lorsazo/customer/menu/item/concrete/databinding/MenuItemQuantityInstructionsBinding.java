/*
 * Holds typed references to the views of the menu_item_quantity_instructions layout: a divider, a
 * quantity input stepper, a special-instructions edit text with its enclosing text input layout,
 * and a label. Callers use these references instead of looking views up by id. Both inflate
 * overloads inflate that layout, optionally add it to a parent, and pass the root to bind. Bind
 * looks up all five children by id and builds an instance only when every one is found. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;
import ca.lorsazo.customer.uikit.pie.inputstepper.InputStepper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MenuItemQuantityInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final InputStepper menuItemCountInputStepper;

  @NonNull
  public final TextInputEditText menuItemInstructions;

  @NonNull
  public final TextInputLayout menuItemTextInputLayout;

  @NonNull
  public final TextView specialInstructionsLabel;

  /**
   * Private, so an instance only exists after bind has found every child view.
   */
  private MenuItemQuantityInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull InputStepper menuItemCountInputStepper,
      @NonNull TextInputEditText menuItemInstructions,
      @NonNull TextInputLayout menuItemTextInputLayout, @NonNull TextView specialInstructionsLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.menuItemCountInputStepper = menuItemCountInputStepper;
    this.menuItemInstructions = menuItemInstructions;
    this.menuItemTextInputLayout = menuItemTextInputLayout;
    this.specialInstructionsLabel = specialInstructionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemQuantityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams, and the caller must
    // add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemQuantityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // the parent still supplies LayoutParams; attaching is done separately just below.
    View root = inflater.inflate(R.layout.menu_item_quantity_instructions, parent, false);
    if (attachToParent) {
      // Parent is nullable, so calling this with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemQuantityInstructionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Each lookup sets id before it runs, so after a break id names the first missing child; for
    // example, if divider exists but the stepper does not, id is
    // R.id.menu_item_count_input_stepper.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menu_item_count_input_stepper;
      InputStepper menuItemCountInputStepper = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCountInputStepper == null) {
        break missingId;
      }

      id = R.id.menu_item_instructions;
      TextInputEditText menuItemInstructions = ViewBindings.findChildViewById(rootView, id);
      if (menuItemInstructions == null) {
        break missingId;
      }

      id = R.id.menu_item_text_input_layout;
      TextInputLayout menuItemTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextInputLayout == null) {
        break missingId;
      }

      id = R.id.special_instructions_label;
      TextView specialInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example a root from
      // some other layout passed to bind.
      return new MenuItemQuantityInstructionsBinding((ConstraintLayout) rootView, divider,
          menuItemCountInputStepper, menuItemInstructions, menuItemTextInputLayout,
          specialInstructionsLabel);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
