/*
 * Turns the promotions list of a response into one map keyed by promotion name.
 */
package ca.lorsazo.customer.features.marketingtiles.data.mapper

import ca.lorsazo.customer.features.marketingtiles.data.MarketingPromotionsPartnerIds
import ca.lorsazo.customer.features.marketingtiles.data.MarketingTilePromotion
import ca.lorsazo.customer.features.marketingtiles.data.MarketingTilePromotionsResponse

fun MarketingTilePromotionsResponse.toData() : MarketingPromotionsPartnerIds {
    return MarketingPromotionsPartnerIds(
        this.promotions.associate { it.promotionName to it.partnerIds }
    )
}
