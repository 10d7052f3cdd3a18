/*
 * Domain-side contract for checking whether an order's consent web view is needed, returning the
 * data or a WebViewError.
 */
package ca.lorsazo.customer.consent.concrete.domain.repository

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import ca.lorsazo.customer.consent.api.domain.models.WebViewError
import ca.lorsazo.customer.kotlin.result.Result

internal interface IUserConsentRepository {
    suspend fun shouldAskUserConsent(orderId: String): Result<WebViewError, WebViewData>
}
