/*
 * Treats the user as logged in exactly when a customer is present, so None yields false.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.features.profile.model.Customer

object IsUserLoggedInMapper: (Option<Customer>) -> Boolean {
    override fun invoke(it: Option<Customer>): Boolean {
        return it.isDefined()
    }
}
