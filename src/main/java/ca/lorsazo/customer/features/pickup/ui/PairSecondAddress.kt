package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.address.api.model.Address

/**
 * Selects the address of the pair
 */
internal object PairSecondAddress:  Function1<Pair<Boolean, Address?>, Address?> {
    /**
     * May return null; the flag is ignored.
     */
    override fun invoke(pair: Pair<Boolean, Address?>) =
        pair.second
}
