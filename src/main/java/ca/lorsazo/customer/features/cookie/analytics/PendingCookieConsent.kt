/*
 * Defines an analytics payload named pending_cookie_consent that carries component_id set to
 * cookiePreferenceCentre.
 */
package ca.lorsazo.customer.features.cookie.analytics

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to

class PendingCookieConsent : GtmPayload() {
    override val name = "pending_cookie_consent"
    init {
        setFields(
            "component_id" to "cookiePreferenceCentre",
        )
    }
}
