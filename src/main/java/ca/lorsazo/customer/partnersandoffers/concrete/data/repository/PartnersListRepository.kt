/*
 * Loads the partner list for the current customer on the IO dispatcher and returns it as a Result.
 * A successful body is handed to the partners-offers use case, and its return value becomes the
 * list. Errors are reduced to UNAUTHORIZED or, after logging, to UNKNOWN.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.repository

import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.network.utils.isHttpUnauthorized
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.data.network.PartnersListAPI
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IPartnersListRepository
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.IPartnersOffersUseCase

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PartnersListRepository(
    private val api: PartnersListAPI,
    private val userFactory: UserIdProvider,
    private val useCase: IPartnersOffersUseCase,
) : IPartnersListRepository {

    /**
     * The customer id is read from UserIdProvider on every call, and the request is made once with
     * no retry.
     */
    override suspend fun getPartnersList(): Result<ApiErrorState, List<PartnershipAndOffer>> {
        return withContext(Dispatchers.IO) {
            when (
                val response =
                    api.getPartnersList(customerId = userFactory.fetchUserId())
            ) {
                is NetworkResponse.Success -> {
                    // The success value is whatever observePartnerList returns.
                    Result.Success(useCase.observePartnerList(response.body))
                }

                is NetworkResponse.Error -> {
                    // Only unauthorized responses get their own state; every other failure is
                    // logged with its error and collapses into UNKNOWN.
                    if (response.isHttpUnauthorized()) {
                        Result.Error(ApiErrorState.UNAUTHORIZED)
                    } else {
                        Timber.e("Exception during fetching available partners list ${response.error()}")
                        Result.Error(ApiErrorState.UNKNOWN)
                    }
                }
            }
        }
    }
}
