/*
 * Predicate reading a customer's privacy-policy agreement flag, returning it unchanged as the
 * result.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.profile.model.Customer

internal object AgreedToPrivacyPolicy : (Customer) -> Boolean {
    override fun invoke(customer: Customer): Boolean {
        return customer.agreedToSPrivacyPolicy
    }
}
