/*
 * Wraps the view_cart_button layout in typed references. inflate creates the view tree, and bind
 * finds six required children by id in a fixed order, then hands them with the root to the private
 * constructor. If any child is missing, bind throws instead of returning, so every public field of
 * a built binding is non-null.
 */
package ca.lorsazo.customer.cart.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.concrete.R;

public final class ViewCartButtonBinding implements ViewBinding {
    /**
     * The layout's top view, cast to ConstraintLayout in bind and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;
    public final Group cartButtonActiveGroup;
    public final AppCompatTextView cartButtonCountText;
    public final AppCompatImageView cartButtonIcon;
    public final AppCompatTextView cartButtonPriceText;
    public final ProgressBar cartButtonProgressbar;
    public final AppCompatTextView cartButtonText;

    private ViewCartButtonBinding(ConstraintLayout rootView2, Group cartButtonActiveGroup2, AppCompatTextView cartButtonCountText2, AppCompatImageView cartButtonIcon2, AppCompatTextView cartButtonPriceText2, ProgressBar cartButtonProgressbar2, AppCompatTextView cartButtonText2) {
        this.rootView = rootView2;
        this.cartButtonActiveGroup = cartButtonActiveGroup2;
        this.cartButtonCountText = cartButtonCountText2;
        this.cartButtonIcon = cartButtonIcon2;
        this.cartButtonPriceText = cartButtonPriceText2;
        this.cartButtonProgressbar = cartButtonProgressbar2;
        this.cartButtonText = cartButtonText2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewCartButtonBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container and the view is left unattached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ViewCartButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is held back as false here and applied by hand below, so inflate returns
        // the new root itself rather than the parent, and bind receives the right view; parent is
        // still passed so the root's layout parameters fit it.
        View root = inflater.inflate(R.layout.view_cart_button, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartButtonBinding bind(View rootView2) {
        // id is kept set to the id of the latest lookup, so after any failure it names the missing
        // view for the exception below.
        int id = R.id.cart_button_active_group;
        Group cartButtonActiveGroup2 = (Group) ViewBindings.findChildViewById(rootView2, id);
        if (cartButtonActiveGroup2 != null) {
            int id2 = R.id.cart_button_count_text;
            AppCompatTextView cartButtonCountText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id2);
            if (cartButtonCountText2 != null) {
                int id3 = R.id.cart_button_icon;
                AppCompatImageView cartButtonIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id3);
                if (cartButtonIcon2 != null) {
                    int id4 = R.id.cart_button_price_text;
                    AppCompatTextView cartButtonPriceText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id4);
                    if (cartButtonPriceText2 != null) {
                        int id5 = R.id.cart_button_progressbar;
                        ProgressBar cartButtonProgressbar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, id5);
                        if (cartButtonProgressbar2 != null) {
                            int id6 = R.id.cart_button_text;
                            AppCompatTextView cartButtonText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id6);
                            if (cartButtonText2 != null) {
                                // Reached only when all six lookups succeed; a root that is not a
                                // ConstraintLayout fails here with ClassCastException.
                                return new ViewCartButtonBinding((ConstraintLayout) rootView2, cartButtonActiveGroup2, cartButtonCountText2, cartButtonIcon2, cartButtonPriceText2, cartButtonProgressbar2, cartButtonText2);
                            }
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached after the first failed lookup, so later views are never searched;
        // getResourceName gives the id's full name, e.g. a missing progress bar yields a message
        // ending in id/cart_button_progressbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
