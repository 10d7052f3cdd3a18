/*
 * Retrofit endpoints that add (PUT) or remove (DELETE) one restaurant in the current customer's
 * favourites by id. Each result is wrapped in NetworkResponse, which FavouritesRepository splits
 * into Success and Error.
 */
package ca.lorsazo.customer.features.favourites.network

import ca.lorsazo.customer.core.network.model.NetworkError
import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.Unit
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface FavouritesAPI {

    @PUT("/customer/v2/self/favourite-restaurants/{restaurantId}")
    suspend fun addFavourite(@Path("restaurantId") restaurantId: String): NetworkResponse<Unit, NetworkError>

    @DELETE("/customer/v2/self/favourite-restaurants/{restaurantId}")
    suspend fun removeFavourite(@Path("restaurantId") restaurantId: String): NetworkResponse<Unit, NetworkError>

}
