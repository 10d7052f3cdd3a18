/*
 * Builds a GTM payload named "consent_view" whose only field, component_id, carries the given
 * component string.
 */
package ca.lorsazo.customer.features.cookie.analytics

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to

class ConsentViewEvent(component: String) : GtmPayload() {
    override val name = "consent_view"

    init {
        setFields(
            "component_id" to component,
        )
    }
}
