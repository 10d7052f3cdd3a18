/*
 * Stateless window-insets listener: each onApplyWindowInsets call passes the view and insets to a
 * static method on RestaurantDetailsFragment and returns whatever insets that method returns.
 */
package ca.lorsazo.customer.features.checkout.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsFragment;

public final class CheckoutFragmentArgs_IA implements OnApplyWindowInsetsListener {
    /**
     * Shared single instance; the class holds no fields, so one object can serve every caller.
     */
    public static final CheckoutFragmentArgs_IA INSTANCE = new CheckoutFragmentArgs_IA();

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return RestaurantDetailsFragment.$r8$lambda$GrS3q8GG7V2RIJ9YR_eB4JIHANc(view, windowInsetsCompat);
    }
}
