/*
 * Exposes the current customer's credit and id, turning Arrow Option values into Kotlin nullables
 * where None becomes null.
 */
package ca.lorsazo.customer.features.giftcard.data.provider

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardUserDataProvider

class GiftCardUserDataProvider(
    private val preferences: IAuthenticationPreferences,
    private val authentication: Authentication,
) : IGiftCardUserDataProvider {

    /**
     * Null when no customer is current, or when that customer's credit is null. It is read fresh
     * from authentication on each access.
     */
    override val customerCurrentCredits: Long? get() {
        val customer: Customer? = when (val currentCustomer = authentication.currentCustomer) {
            is None -> null
            is Some -> currentCustomer.t
        }
        return customer?.credit
    }

    /**
     * blockingGet() waits on the calling thread for the stored id every time this property is
     * read.
     */
    override val customerId: String? get() = when (val option = preferences.singleCustomerId.blockingGet()) {
        is None -> null
        is Some -> option.t
    }
}
