/*
 * Turns the age gate network call into a Result of WebViewData or WebViewError. Every
 * NetworkResponse error and any exception thrown by the call goes through one catch into an error
 * Result, and mapError then splits it: the no-content case becomes DoNotShowAgeGateModal and
 * everything else becomes ServerError.
 */
package ca.lorsazo.age.gate.data.repository

import ca.lorsazo.age.gate.data.network.IAgeGateNetwork
import ca.lorsazo.age.gate.domain.IAgeGateRespository
import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.age.gate.models.WebViewError
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.kotlin.result.mapError
import ca.lorsazo.customer.kotlin.result.success
import ca.lorsazo.customer.network.utils.isHttpNoContent
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.coroutineScope

class AgeGateRepository(private val network: IAgeGateNetwork) : IAgeGateRespository {

    override suspend fun shouldShowAgeGateWebview(partnerId: String) = coroutineScope {
        val result: Result<Throwable, WebViewData> = try {
            when (val response = network.getAgeGateModalWebview(partnerId)) {
                is NetworkResponse.Success -> success(WebViewData(response.body.url, response.body.dismissible))
                is NetworkResponse.Error -> {
                    // An HTTP 204 means the modal is not needed for this partner
                    if (response.isHttpNoContent()) {
                        // NoSuchElementException is the marker that the mapError step below checks
                        // for, so throwing it here is what routes the 204 case to
                        // DoNotShowAgeGateModal.
                        throw NoSuchElementException("Age Gate Modal should not be shown")
                    } else {
                        // When the error carries no throwable, the IllegalStateException fallback
                        // still ends up as ServerError.
                        throw (response.error ?: IllegalStateException("Unknown error"))
                    }
                }
            }
        } catch (e: Throwable) {
            error(e)
        }
        result.mapError { if (it is NoSuchElementException) WebViewError.DoNotShowAgeGateModal else WebViewError.ServerError }
    }
}
