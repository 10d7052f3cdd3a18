/*
 * Fetches the consent web view data for an order and turns any outcome into a Result typed by
 * WebViewError. The network call runs on the IO dispatcher. Failures are first gathered into a
 * Throwable result and then translated to domain errors in one step.
 */
package ca.lorsazo.customer.consent.concrete.data.repository

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import ca.lorsazo.customer.consent.api.domain.models.WebViewError
import ca.lorsazo.customer.consent.concrete.data.mapper.toModel
import ca.lorsazo.customer.consent.concrete.data.network.IUserConsentNetwork
import ca.lorsazo.customer.consent.concrete.domain.repository.IUserConsentRepository
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.kotlin.result.mapError
import ca.lorsazo.customer.kotlin.result.success
import ca.lorsazo.customer.network.utils.isHttpNoContent

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.NoSuchElementException

internal class UserConsentRepository(
    private val network: IUserConsentNetwork
) : IUserConsentRepository {

    /**
     * Success yields WebViewData. An HTTP no-content error becomes DoesNotRequireUserConsent. Any
     * other error response, or any thrown exception, becomes ServerError.
     */
    override suspend fun shouldAskUserConsent(orderId: String): Result<WebViewError, WebViewData> =
        withContext(Dispatchers.IO) {
            val result: Result<Throwable, WebViewData> = try {
                when (val response = network.getWebViewData(orderId)) {
                    is NetworkResponse.Success -> success(response.body.toModel())
                    is NetworkResponse.Error -> {
                        // A no-content response means the order needs no consent
                        if (response.isHttpNoContent()) {
                            throw NoSuchElementException("Order does not require user consent")
                        } else {
                            // When the error response carries no throwable, a substitute exception
                            // is thrown so the failure still reaches the catch.
                            throw response.error ?: IllegalStateException("Unknown error")
                        }
                    }
                }
            } catch (e: Throwable) {
                error(e)
            }
            // Only NoSuchElementException maps to DoesNotRequireUserConsent, so the no-content
            // branch must throw exactly that type; for example, an error response with a null
            // error becomes IllegalStateException, then ServerError.
            result.mapError { if (it is NoSuchElementException) WebViewError.DoesNotRequireUserConsent else WebViewError.ServerError }
        }
}
