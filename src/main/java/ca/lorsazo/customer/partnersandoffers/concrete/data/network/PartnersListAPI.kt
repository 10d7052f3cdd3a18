/*
 * Declares one Retrofit suspend call that fetches the partners available to a customer. It returns
 * a NetworkResponse holding PartnerApiResponse on success or an ApiErrorState body on error.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.network

import ca.lorsazo.customer.network.annotations.URLWhitelist
import ca.lorsazo.customer.network.interceptors.error.ErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnerApiResponse

import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface PartnersListAPI {

    @GET("/customers/profiles/v1/account-links/internal-accounts/{customerId}/available-partners")
    @URLWhitelist(values = [ErrorState.MAINTENANCE])
    suspend fun getPartnersList(
        @Path("customerId") customerId: String?
    ): NetworkResponse<PartnerApiResponse, ApiErrorState>
}
