/*
 * Value pairing a partner id with a component type, compared by both fields.
 */
package ca.lorsazo.customer.analytics.events.snowplow.partnerselect

import ca.lorsazo.customer.analytics.identification.ComponentType

data class PartnerSelectParameters(
    val partnerId: String,
    val componentType: ComponentType
)
