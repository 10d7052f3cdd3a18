/*
 * Binds the view_menu_item_option layout: a ConstraintLayout root with a Barrier, a checkbox, a
 * radio button, a text view and two included sub-layouts, the dropdown and the sold-out badge. The
 * included parts are wrapped in their own binding classes. bind here finds each included root by
 * id and hands it to that class's bind, which checks the included children in turn. The resulting
 * holder gives callers one object that reaches both the outer views and the nested ones.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class ViewMenuItemOptionBinding implements ViewBinding {
    public final Barrier barrier;
    public final AppCompatCheckBox checkbox;
    /**
     * Holder for the included dropdown layout, whose root view is found under the dropdown id in
     * this layout.
     */
    public final PartialMenuItemOptionDropdownBinding dropdown;
    public final AppCompatRadioButton radioButton;
    private final ConstraintLayout rootView;
    public final PartialSoldOutItemBinding soldOutBadge;
    public final TextView textView;

    private ViewMenuItemOptionBinding(ConstraintLayout constraintLayout, Barrier barrier, AppCompatCheckBox appCompatCheckBox, PartialMenuItemOptionDropdownBinding partialMenuItemOptionDropdownBinding, AppCompatRadioButton appCompatRadioButton, PartialSoldOutItemBinding partialSoldOutItemBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.checkbox = appCompatCheckBox;
        this.dropdown = partialMenuItemOptionDropdownBinding;
        this.radioButton = appCompatRadioButton;
        this.soldOutBadge = partialSoldOutItemBinding;
        this.textView = textView;
    }

    public static ViewMenuItemOptionBinding bind(View view) {
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.checkbox;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (appCompatCheckBox != null) {
                id = R.id.dropdown;
                // The included root is fetched as a plain View because its own binding does the
                // typing. PartialMenuItemOptionDropdownBinding.bind then requires chevron and
                // textViewQuantity inside it and throws its own message if either is missing,
                // before this method moves on to radioButton.
                View dropdownView = ViewBindings.findChildViewById(view, id);
                if (dropdownView != null) {
                    PartialMenuItemOptionDropdownBinding dropdown = PartialMenuItemOptionDropdownBinding.bind(dropdownView);
                    id = R.id.radioButton;
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
                    if (appCompatRadioButton != null) {
                        id = R.id.soldOutBadge;
                        // Same pattern as the dropdown: the soldOutBadge child is found as a View
                        // and passed to PartialSoldOutItemBinding.bind, and any exception from
                        // that call propagates instead of the one below.
                        View soldOutBadgeView = ViewBindings.findChildViewById(view, id);
                        if (soldOutBadgeView != null) {
                            PartialSoldOutItemBinding soldOutBadge = PartialSoldOutItemBinding.bind(soldOutBadgeView);
                            id = R.id.textView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                return new ViewMenuItemOptionBinding((ConstraintLayout) view, barrier, appCompatCheckBox, dropdown, appCompatRadioButton, soldOutBadge, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only for views looked up directly here. id then holds the last id tried; for
        // example, it is textView when every earlier lookup succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewMenuItemOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static ViewMenuItemOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_menu_item_option, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
