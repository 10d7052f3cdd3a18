/*
 * Holds lists of partner ids keyed by string, the success value of
 * IMarketingTilesPromotionsUseCase.
 */
package ca.lorsazo.customer.features.marketingtiles.data

data class MarketingPromotionsPartnerIds(
    val associatedPartnerIds: Map<String, List<String>>
)
