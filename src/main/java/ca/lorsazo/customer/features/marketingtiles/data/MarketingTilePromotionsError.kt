/*
 * Lists the two failures that the promotions lookups report; because the class is sealed, a when
 * over it is exhaustive with these two objects.
 */
package ca.lorsazo.customer.features.marketingtiles.data

sealed class MarketingTilePromotionsError {
    data object FeatureOff: MarketingTilePromotionsError()
    data object ServerError: MarketingTilePromotionsError()
}
