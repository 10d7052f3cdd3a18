/*
 * Requests partner IDs for promotion names from the API and turns the adapter's NetworkResponse
 * into the app's Result. The call and the conversion both run inside withContext on the io context
 * from CoroutineContexts.
 */
package ca.lorsazo.customer.features.marketingtiles.data

import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import ca.lorsazo.customer.kotlin.result.Result
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.withContext

class MarketingTilesRepository constructor(
    private val api : IMarketingTilesAPI,
    private val contexts: CoroutineContexts
) : IMarketingTilesRepository {

    override suspend fun getAssociatedPartnerIds(promotionNames: List<String>): Result<MarketingTilePromotionsError, MarketingTilePromotionsResponse> {
        return withContext(contexts.io){
            // The names list is wrapped in a MarketingTilesPartnerIds request body; the when
            // covers the Success and Error branches of the response.
            when (val response = api.getAssociatedPartnerIds(MarketingTilesPartnerIds(promotionNames))) {
                is NetworkResponse.Success -> {
                    Result.Success(response.body)
                }
                is NetworkResponse.Error -> {
                    // Every NetworkResponse.Error becomes the same ServerError, so callers cannot
                    // tell one kind of failure from another.
                    Result.Error(MarketingTilePromotionsError.ServerError)
                }
            }
        }
    }
}
