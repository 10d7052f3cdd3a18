/*
 * Turns on automatic app-event logging in the Facebook SDK only when the consent use case reports
 * an authenticated user or given targeted consent. Otherwise the SDK setting is left as it is, and
 * resultCallback is never called.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import ca.lorsazo.customer.application.base.IComputationInitializer
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.kotlin.result.Result
import com.facebook.FacebookSdk

class FacebookInitializer : IComputationInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        val cookieConsent: ICookieConsentInfoUseCase = getKoin().get()
        if (cookieConsent.isAuthenticatedUserOrTargetedConsentGiven()){
            FacebookSdk.setAutoLogAppEventsEnabled(true)
        }
    }
}
