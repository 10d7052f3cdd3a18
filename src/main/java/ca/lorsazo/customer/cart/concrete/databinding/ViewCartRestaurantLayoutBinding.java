/*
 * Wraps the view_cart_restaurant_layout layout, a RelativeLayout root with a button and a title,
 * in typed references; bind requires both children and throws with the missing id otherwise.
 */
package ca.lorsazo.customer.cart.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.concrete.R;

import com.google.android.material.button.MaterialButton;

public final class ViewCartRestaurantLayoutBinding implements ViewBinding {
    public final MaterialButton addMoreItemsButton;
    public final RelativeLayout restaurantLayout;
    public final TextView restaurantTitle;
    private final RelativeLayout rootView;

    private ViewCartRestaurantLayoutBinding(RelativeLayout rootView2, MaterialButton addMoreItemsButton2, RelativeLayout restaurantLayout2, TextView restaurantTitle2) {
        this.rootView = rootView2;
        this.addMoreItemsButton = addMoreItemsButton2;
        this.restaurantLayout = restaurantLayout2;
        this.restaurantTitle = restaurantTitle2;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ViewCartRestaurantLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ViewCartRestaurantLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand below, so bind receives the new root; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_cart_restaurant_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartRestaurantLayoutBinding bind(View rootView2) {
        int id = R.id.addMoreItemsButton;
        MaterialButton addMoreItemsButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, id);
        if (addMoreItemsButton2 != null) {
            // restaurantLayout is the root itself, not a lookup result: findChildViewById searches
            // only below the root, so the cast supplies it, and rootView and restaurantLayout end
            // up the same object.
            RelativeLayout restaurantLayout2 = (RelativeLayout) rootView2;
            int id2 = R.id.restaurant_title;
            TextView restaurantTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (restaurantTitle2 != null) {
                return new ViewCartRestaurantLayoutBinding(restaurantLayout2, addMoreItemsButton2, restaurantLayout2, restaurantTitle2);
            }
            // The button was found but the title was not, so the title's id is reported.
            id = id2;
        }
        // If the button is missing, the title is never searched and id still names
        // addMoreItemsButton.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
