/*
 * Builds the cart request parameters from the order-type and requested-time holders, the stored
 * current address and user preferences. Every property reads its source again on each access and
 * caches nothing, so each value reflects what those sources hold at that moment.
 */
package ca.lorsazo.customer.features.cart.provider

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.cart.concrete.data.provider.ICartParametersProvider
import ca.lorsazo.customer.cart.concrete.data.provider.IOrderTypeProvider
import ca.lorsazo.customer.cart.concrete.data.provider.IRequestedTimeProvider
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.preferences.Preferences

class CartParametersProvider(
    private val orderTypeProvider: IOrderTypeProvider,
    private val requestedTimeProvider: IRequestedTimeProvider,
    private val addressPreferences: IAddressPreferences,
    private val preferences: Preferences,
) : ICartParametersProvider {

    /**
     * Null when no current address is stored, which in turn makes latitude and longitude null.
     */
    private val customerAddress: Address?
        get() = addressPreferences.unsafeGetCurrentAddress().orNull()

    override val requestedTime
        get() = requestedTimeProvider.selectedRequestedTime

    override val orderType
        get() = orderTypeProvider.selectedOrderType.name

    override val customerId: String?
        get() = preferences.unsafeGetUserId().orNull()

    override val latitude
        get() = customerAddress?.coordinates?.latitude

    override val longitude
        get() = customerAddress?.coordinates?.longitude

    override val referralCode
        get() = preferences.unsafeGetReferralCode()

    /**
     * Falls back to Accuracy.UNSURE when there is no address, so this name is never null.
     */
    override val accuracy
        get() = (customerAddress?.accuracy ?: Accuracy.UNSURE).name
}
