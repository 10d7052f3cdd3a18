/*
 * Retrofit endpoint that fetches the funded offers of one restaurant.
 */
package ca.lorsazo.customer.features.restaurantoffers.network

import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface RestaurantOffersAPI {

    /**
     * restaurantId fills the path segment; errors are typed Unit, so no error body is parsed.
     */
    @GET("customer/v1/offers/restaurant/{restaurantId}/mobile")
    suspend fun getRestaurantOffers(
        @Path("restaurantId") restaurantId: String
    ): NetworkResponse<RestaurantFundedOffers, Unit>
}
