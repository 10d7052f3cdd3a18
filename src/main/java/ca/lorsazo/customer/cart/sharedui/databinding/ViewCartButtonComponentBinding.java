/*
 * Wraps the inflated cart button layout in typed references: inflate creates the view tree from
 * the layout resource and hands it to bind, which looks up three required children by id and pairs
 * them with the root. The root is held as a ConstraintLayout, and bind throws NullPointerException
 * naming the first child id it cannot find.
 */
package ca.lorsazo.customer.cart.sharedui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.concrete.ui.CartButton;
import ca.lorsazo.customer.cart.concrete.ui.CartMessageView;
import ca.lorsazo.customer.cart.sharedui.R;

public final class ViewCartButtonComponentBinding implements ViewBinding {
    public final CartButton cartButtonComponentButton;
    public final View cartButtonComponentMessageHolder;
    public final CartMessageView cartMessagePopup;
    private final ConstraintLayout rootView;

    private ViewCartButtonComponentBinding(ConstraintLayout constraintLayout, CartButton cartButton, View view, CartMessageView cartMessageView) {
        this.rootView = constraintLayout;
        this.cartButtonComponentButton = cartButton;
        this.cartButtonComponentMessageHolder = view;
        this.cartMessagePopup = cartMessageView;
    }

    /**
     * Looks up the button, then the message holder, then the popup, stopping at the first null;
     * e.g. with the button found but the popup absent, the exception names cart_message_Popup.
     */
    public static ViewCartButtonComponentBinding bind(View view) {
        // Holds the id of the last view looked up, so the error names the missing one
        int i = R.id.cart_button_component_button;
        CartButton cartButton = (CartButton) ViewBindings.findChildViewById(view, i);
        if (cartButton != null) {
            i = R.id.cart_button_component_message_holder;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = R.id.cart_message_Popup;
                CartMessageView cartMessageView = (CartMessageView) ViewBindings.findChildViewById(view, i);
                if (cartMessageView != null) {
                    // The root cast throws ClassCastException if the passed view is not a
                    // ConstraintLayout.
                    return new ViewCartButtonComponentBinding((ConstraintLayout) view, cartButton, findChildViewById, cartMessageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewCartButtonComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewCartButtonComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates unattached and adds the view by hand, so bind gets the layout's own root
        // rather than the parent; a true z with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.view_cart_button_component, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
