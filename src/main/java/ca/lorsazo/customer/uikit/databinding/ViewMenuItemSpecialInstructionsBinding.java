/*
 * Binds the single edit text of R.layout.view_menu_item_special_instructions. inflate builds the
 * view tree and hands it to bind. bind returns a binding wrapping the root and that edit text, or
 * throws if the edit text is absent.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class ViewMenuItemSpecialInstructionsBinding implements ViewBinding {
    public final EditText editText;
    private final ConstraintLayout rootView;

    private ViewMenuItemSpecialInstructionsBinding(ConstraintLayout constraintLayout, EditText editText) {
        this.rootView = constraintLayout;
        this.editText = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewMenuItemSpecialInstructionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewMenuItemSpecialInstructionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is always false here and is done separately below, so the parent is only used
        // to resolve layout params.
        View inflate = layoutInflater.inflate(R.layout.view_menu_item_special_instructions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewMenuItemSpecialInstructionsBinding bind(View view) {
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editText);
        if (editText != null) {
            // The root view is cast to ConstraintLayout, so a layout with any other root type
            // fails here.
            return new ViewMenuItemSpecialInstructionsBinding((ConstraintLayout) view, editText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.editText)));
    }
}
