/*
 * Declares a suspending Retrofit call that posts promotion names as a JSON body to v1/promotions.
 * It returns a NetworkResponse wrapping MarketingTilePromotionsResponse, with Unit as the error
 * body type.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface IMarketingTilesAPI {

    @URLWhitelist(values = [ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @POST("v1/promotions")
    suspend fun getAssociatedPartnerIds(
        @Body promotionIds: MarketingTilesPartnerIds
    ): NetworkResponse<MarketingTilePromotionsResponse, Unit>
}
