/*
 * Declares a Retrofit GET call that fetches top navigation carousels for an order type,
 * coordinates and optional requested time, returning a NetworkResponse.
 */
package ca.lorsazo.customer.features.restaurants.data.network

import ca.lorsazo.customer.features.restaurants.model.CategoriesCarousel
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoriesApi {
    @GET("customer/v3/top-navigation-carousels")
    suspend fun getCategories(
        @Query("order_type") orderType: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("requested_time") requestedTime: Long?,
        @Query("filterRestaurant") filterRestaurant: Boolean,
    ): NetworkResponse<CategoriesCarousel, Unit>
}
