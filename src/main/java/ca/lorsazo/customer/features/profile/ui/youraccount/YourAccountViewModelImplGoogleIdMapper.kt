/*
 * Reads the Google ID from the Customer in the second slot of a pair and ignores the first slot.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.features.profile.model.Customer

import kotlin.Pair

private object YourAccountViewModelImplGoogleIdMapper : (Pair<*, Customer>) -> Option<String> {

    /**
     * A null googleId becomes None, and any other value becomes Some.
     */
    override fun invoke(customerResult: Pair<*, Customer>): Option<String> =
        customerResult.second.googleId.toOption()
}
