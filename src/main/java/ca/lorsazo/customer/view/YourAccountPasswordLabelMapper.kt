/*
 * Chooses a string resource id for the password action label based on how the customer account was
 * created.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import com.lorretor.lorsazo_android.R

import io.reactivex.functions.Function

internal object YourAccountPasswordLabelMapper : Function<Customer, Int> {

    override fun apply(it: Customer): Int {
        // When isSocialCreated is true the set-password label is chosen; otherwise the
        // change-password label.
        return if (it.isSocialCreated) {
            R.string.vyah_set_password
        } else {
            R.string.vyah_change_password
        }
    }

}
