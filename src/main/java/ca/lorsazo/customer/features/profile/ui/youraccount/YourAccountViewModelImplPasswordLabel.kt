/*
 * Picks the string resource for the password row based on whether the customer was created through
 * a social provider.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.profile.model.Customer

import com.lorretor.lorsazo_android.R

internal object YourAccountViewModelImplPasswordLabel : (Customer) -> Int {

    /**
     * Social-created customers get the set-password label, and all others get the change-password
     * label.
     */
    override fun invoke(customer: Customer) = when (customer.isSocialCreated) {
        true -> R.string.vyah_set_password
        false -> R.string.vyah_change_password
    }
}
