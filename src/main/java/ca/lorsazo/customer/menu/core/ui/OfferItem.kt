/*
 * Models the kinds of offer banner; each carries a display message and the total offer count. The
 * sealed hierarchy lets when cover every kind exhaustively.
 */
package ca.lorsazo.customer.menu.core.ui

import ca.lorsazo.customer.menu.core.models.offers.FreeMenuItem

sealed class OfferItem(open val message: String, open val offerCount: Int) {
    data class FreeItemBanner(val item: FreeMenuItem, override val message: String, override val offerCount: Int) : OfferItem(message, offerCount)

    data class FlatDiscountBanner(override val message: String, override val offerCount: Int) : OfferItem(message, offerCount)

    /**
     * iconPosition is the index of the message character that the view replaces with the points
     * icon.
     */
    data class BonusBanner(override val message: String, override val offerCount: Int, val iconPosition: Int) : OfferItem(message, offerCount)
}
