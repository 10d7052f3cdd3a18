/*
 * Use-case contract as a suspending function that takes a String and returns WebViewData or a
 * WebViewError.
 */
package ca.lorsazo.customer.consent.api.domain.usecases

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import ca.lorsazo.customer.consent.api.domain.models.WebViewError
import ca.lorsazo.customer.kotlin.result.Result

interface IShouldAskUserConsent : suspend (String) -> Result<WebViewError, WebViewData>
