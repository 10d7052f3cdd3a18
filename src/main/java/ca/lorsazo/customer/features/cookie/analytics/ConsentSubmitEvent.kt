/*
 * Builds a GTM payload named "consent_submit", linked to the ConsentSubmit Snowplow event, that
 * records which component submitted consent and which consent categories are on. At construction
 * it reads every member property of CookieConsentInfo by reflection. It keeps those whose
 * CookieConsentImpliedStatus passes isEnabled and stores their names as one ", "-joined field.
 */
package ca.lorsazo.customer.features.cookie.analytics

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.analytics.snowplow.events.ConsentSubmit
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import kotlin.reflect.full.memberProperties

class ConsentSubmitEvent(
    val consentInfo: CookieConsentInfo,
    component: String
) : GtmPayload() {
    override val name = "consent_submit"
    override val snowplowEvent = ConsentSubmit

    init {
        // If two properties named b and a are both enabled, consent_status is "a, b". If none are
        // enabled, it is an empty string.
        setFields(
            "component_id" to component,
            "consent_status" to buildConsentList().joinToString(", ")
        )
    }

    // Names of all consent properties whose status counts as enabled, sorted alphabetically
    private fun buildConsentList(): List<String> =
        CookieConsentInfo::class.memberProperties
            .filter { prop ->
                CookieConsentImpliedStatus.isEnabled(prop.get(consentInfo) as CookieConsentImpliedStatus)
            }
            .sortedBy {
                // Sorting by name keeps the joined string stable whatever order reflection lists
                // properties in.
                it.name
            }
            .map {
                it.name
            }
}
