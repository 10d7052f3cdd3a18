/*
 * Holds the Iglu schema URI used for self-describing consent events.
 */
package ca.lorsazo.customer.analytics.events.snowplow

object SelfDescribingSchemas {
    const val CONSENT_SUBMIT = "iglu:jet/consent_select/jsonschema/1-0-0"
}
