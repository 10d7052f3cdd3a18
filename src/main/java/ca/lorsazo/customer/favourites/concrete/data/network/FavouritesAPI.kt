/*
 * Retrofit endpoints that add a restaurant to, or remove it from, the current customer's
 * favourites, using its id as a path segment. Both return a NetworkResponse with no body on
 * success or on error.
 */
package ca.lorsazo.customer.favourites.concrete.data.network

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface FavouritesAPI {
    /**
     * Only the maintenance error state is whitelisted here, unlike the consent call, which also
     * whitelists unauthorized.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @PUT("/customer/v2/self/favourite-restaurants/{restaurantId}")
    suspend fun addFavourite(
        @Path("restaurantId") restaurantId: String
    ): NetworkResponse<Unit, Unit>

    /**
     * Uses the same path and whitelist as the add call, differing only in the DELETE method.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    @DELETE("/customer/v2/self/favourite-restaurants/{restaurantId}")
    suspend fun removeFavourite(
        @Path("restaurantId") restaurantId: String
    ): NetworkResponse<Unit, Unit>
}
