/*
 * Wraps the partial_menu_item_option_dropdown layout, keeping typed references to its chevron
 * image and quantity text under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks that every required child exists before it builds the immutable holder.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class PartialMenuItemOptionDropdownBinding implements ViewBinding {
    public final ImageView chevron;
    private final ConstraintLayout rootView;
    public final TextView textViewQuantity;

    private PartialMenuItemOptionDropdownBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.chevron = imageView;
        this.textViewQuantity = textView;
    }

    /**
     * Searches the children in field order and reassigns id before each lookup, so the exception
     * below names the first one missing. For example, a view with a chevron but no
     * textViewQuantity fails with that second name. The view itself must be a ConstraintLayout or
     * the cast throws ClassCastException.
     */
    public static PartialMenuItemOptionDropdownBinding bind(View view) {
        int id = R.id.chevron;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.textViewQuantity;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new PartialMenuItemOptionDropdownBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PartialMenuItemOptionDropdownBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static PartialMenuItemOptionDropdownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.partial_menu_item_option_dropdown, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
