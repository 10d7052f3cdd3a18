package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.address.api.model.Address

/**
 * Selects the flag of the pair
 */
internal object PairFirstBoolean:  Function1<Pair<Boolean, Address?>, Boolean> {
    /**
     * Returns the flag even when the address is null.
     */
    override fun invoke(pair: Pair<Boolean, Address?>) =
        pair.first
}
