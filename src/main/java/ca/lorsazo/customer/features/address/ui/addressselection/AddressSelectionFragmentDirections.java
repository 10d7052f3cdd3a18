/*
 * Provides the single navigation action from address selection to home, carrying only the action
 * id and no arguments.
 */
package ca.lorsazo.customer.features.address.ui.addressselection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorretor.lorsazo_android.R;

public class AddressSelectionFragmentDirections {
    private AddressSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAddressSelectionToHome() {
        return new ActionOnlyNavDirections(R.id.action_address_selection_to_home);
    }
}
