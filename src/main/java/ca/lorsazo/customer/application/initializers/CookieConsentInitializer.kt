package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.application.base.IComputationInitializer
import ca.lorsazo.customer.cookie.consent.api.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.customer.features.cookie.analytics.PendingCookieConsent
import ca.lorsazo.customer.features.cookie.data.IApplicationCookieConsentProvider
import org.koin.core.component.get

class CookieConsentInitializer : IComputationInitializer {

    private fun setCookieConsentStatusUserProperty() {
        // Both dependencies are resolved from Koin on each call, not cached in this class.
        // No stored consent choice means there is no status to set.
        val consent = get<IApplicationCookieConsentProvider>().getCookieConsent() ?: return
        this.get<ICookieConsentAnalyticsDelegate>().setCookieConsentStatusUserProperty(consent)
    }

    /**
     * Pending consent is tracked only for logged-in users without consent. The status property is
     * set on every run, whether or not that event is sent.
     */
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {

        if (get<IApplicationCookieConsentProvider>().isUserLoggedWithoutConsent()) {
            get<Analytics>().trackGtmPayload(PendingCookieConsent())
        }

        setCookieConsentStatusUserProperty()
    }
}
