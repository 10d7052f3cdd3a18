package ca.lorsazo.age.gate.domain

import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.age.gate.models.WebViewError
import ca.lorsazo.customer.kotlin.result.Result

interface IAgeGateRespository {
    /** The age-gate page for [partnerId], or why none is shown. */
    suspend fun shouldShowAgeGateWebview(partnerId: String): Result<WebViewError, WebViewData>
}
