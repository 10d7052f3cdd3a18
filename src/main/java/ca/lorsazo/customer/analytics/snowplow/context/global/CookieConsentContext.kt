/*
 * A consent context whose payload holds the given values list under the status key.
 */
package ca.lorsazo.customer.analytics.snowplow.context.global

data class CookieConsentContext(
    val values: List<String>
) : SnowplowContext("iglu:jet/cx_consent/jsonschema/1-0-0") {
    override val data: Map<String, Any>
        get() = mapOf("status" to values)
}
