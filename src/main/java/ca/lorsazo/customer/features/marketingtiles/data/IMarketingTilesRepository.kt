/*
 * Declares a suspending fetch that takes promotion names and returns either the decoded
 * MarketingTilePromotionsResponse or a MarketingTilePromotionsError.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import ca.lorsazo.customer.kotlin.result.Result

interface IMarketingTilesRepository {

    suspend fun getAssociatedPartnerIds(
        promotionNames: List<String>
    ): Result<
        MarketingTilePromotionsError,
        MarketingTilePromotionsResponse
    >
}
