/*
 * Looks up partner IDs for a list of promotion names. An empty list returns a FeatureOff error
 * before the repository is used. Any other list goes to the repository, and the result is
 * converted to a name-to-IDs map.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import ca.lorsazo.customer.features.marketingtiles.data.mapper.toData
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.map

class MarketingTilesPromotionsUseCase(
    private val marketingTilesRepository: IMarketingTilesRepository,
) : IMarketingTilesPromotionsUseCase {

    override suspend fun getPromotionsAssociatedIds(
        promotionNames: List<String>
    ): Result<MarketingTilePromotionsError, MarketingPromotionsPartnerIds> {
        // feature will not call API if promotionNames is empty, return as error
        return if (promotionNames.isEmpty()) {
            Result.Error(MarketingTilePromotionsError.FeatureOff)
        } else {
            // map converts only a success value with toData; a repository error passes through
            // unchanged.
            marketingTilesRepository.getAssociatedPartnerIds(promotionNames)
                .map { it.toData() }
        }
    }

}
