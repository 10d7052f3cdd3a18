/*
 * Declares a suspending lookup that turns promotion names into MarketingPromotionsPartnerIds or
 * fails with a MarketingTilePromotionsError.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import ca.lorsazo.customer.kotlin.result.Result

interface IMarketingTilesPromotionsUseCase {

    suspend fun getPromotionsAssociatedIds(
        promotionNames: List<String>
    ): Result<MarketingTilePromotionsError, MarketingPromotionsPartnerIds>
}
