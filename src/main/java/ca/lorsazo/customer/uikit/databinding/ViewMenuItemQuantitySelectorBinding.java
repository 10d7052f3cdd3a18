/*
 * Binds the views of R.layout.view_menu_item_quantity_selector to typed fields. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * either returns a binding that holds them all or throws, naming the first one it could not find.
 * getRoot hands back the top view so the caller can place it in a hierarchy.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class ViewMenuItemQuantitySelectorBinding implements ViewBinding {
    public final Button buttonDecreaseQuantity;
    public final Button buttonIncreaseQuantity;
    public final EditText editTextQuantity;
    private final ConstraintLayout rootView;
    public final TextView subtitle;

    private ViewMenuItemQuantitySelectorBinding(ConstraintLayout constraintLayout, Button button, Button button2, EditText editText, TextView textView) {
        this.rootView = constraintLayout;
        this.buttonDecreaseQuantity = button;
        this.buttonIncreaseQuantity = button2;
        this.editTextQuantity = editText;
        this.subtitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewMenuItemQuantitySelectorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewMenuItemQuantitySelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the layout's params are resolved against it, but attaching is
        // left to the line below. viewGroup must therefore be non-null whenever attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.view_menu_item_quantity_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewMenuItemQuantitySelectorBinding bind(View view) {
        // id is reassigned before each lookup so that the exception below names the first missing
        // view. For example, if both buttons exist but the edit text does not, id holds
        // R.id.editTextQuantity at the throw.
        int id = R.id.buttonDecreaseQuantity;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.buttonIncreaseQuantity;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.editTextQuantity;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.subtitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        return new ViewMenuItemQuantitySelectorBinding((ConstraintLayout) view, button, button2, editText, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
