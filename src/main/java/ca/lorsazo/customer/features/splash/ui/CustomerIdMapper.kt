/*
 * Turns a Customer into its id string, for mapping customer streams.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.features.profile.model.Customer

internal object CustomerIdMapper : (Customer) -> String {

    override fun invoke(it: Customer): String {
        return it.id
    }
}
