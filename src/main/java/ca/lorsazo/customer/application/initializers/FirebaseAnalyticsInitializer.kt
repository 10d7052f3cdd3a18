/*
 * Enables verbose Tag Manager logging in every case. It then sets Firebase Analytics collection to
 * the analytical consent flag. Because false is passed as well as true, collection is switched off
 * when consent is missing. The consent use case and FirebaseWrapper both come from Koin, and
 * resultCallback is never called.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import ca.lorsazo.customer.analytics.firebase.FirebaseWrapper
import ca.lorsazo.customer.application.base.IComputationInitializer
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.kotlin.result.Result
import com.google.android.gms.tagmanager.TagManager

class FirebaseAnalyticsInitializer : IComputationInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        TagManager.getInstance(context).setVerboseLoggingEnabled(true)
        val cookieConsent: ICookieConsentInfoUseCase = getKoin().get()
        val isConsentGiven = cookieConsent.isAnalyticalConsentGiven()
        val firebase: FirebaseWrapper = getKoin().get()
        firebase.setFirebaseAnalyticsCollectionEnabled(isConsentGiven)
    }
}
