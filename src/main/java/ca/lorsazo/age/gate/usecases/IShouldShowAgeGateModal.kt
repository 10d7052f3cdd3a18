package ca.lorsazo.age.gate.usecases

import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.age.gate.models.WebViewError
import ca.lorsazo.customer.kotlin.result.Result

/**
 * Asks whether the age-gate modal is shown for a session, and with which page.
 */
interface IShouldShowAgeGateModal {
    suspend operator fun invoke(sessionJwt: String): Result<WebViewError, WebViewData>
}
