/*
 * A user context that sends the given user id under the anonymousId key.
 */
package ca.lorsazo.customer.analytics.snowplow.context.global

data class UserContext(
    val userId: String
) : SnowplowContext("iglu:jet/cx_user/jsonschema/1-0-0") {
    override val data: Map<String, String> = mapOf("anonymousId" to userId)
}
