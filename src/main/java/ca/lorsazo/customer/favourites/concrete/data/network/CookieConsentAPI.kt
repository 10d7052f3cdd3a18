/*
 * Retrofit endpoint that asks the backend which consents are required; a success carries a
 * BEConsentResponse, and an error has no typed body.
 */
package ca.lorsazo.customer.favourites.concrete.data.network

import ca.lorsazo.cookie.consent.data.response.BEConsentResponse
import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET

internal interface CookieConsentAPI {
    /**
     * This call whitelists both the maintenance and the unauthorized error states.
     */
    @URLWhitelist(values = [ErrorState.MAINTENANCE, ErrorState.UNAUTHORIZED])
    @GET("customer/v1/required-consents")
    suspend fun checkBERequiresConsents(): NetworkResponse<BEConsentResponse, Unit>
}
