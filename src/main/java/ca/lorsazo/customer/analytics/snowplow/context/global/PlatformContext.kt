/*
 * Builds the platform payload by mixing app details passed in by the caller with fixed currency
 * and country values, under a 1-1-0 schema.
 */
package ca.lorsazo.customer.analytics.snowplow.context.global

data class PlatformContext(
    val language: String,
    val version: String,
    val build: String,
    val environment: String,
    val teamName: String = "skip-customer-android"
) : SnowplowContext("iglu:jet/cx_platform/jsonschema/1-1-0") {
    /**
     * The map is built once, when the object is constructed. The version is cut to 36 characters,
     * so a 40-character version keeps its first 36 and shorter ones pass unchanged.
     */
    override val data = mapOf(
        "language" to language,
        "currency" to "CAD",
        "country" to "ca",
        "version" to version.take(VERSION_MAX_LENGTH),
        "build" to build,
        "name" to teamName,
        "environment" to environment
    )
    companion object {
        private const val VERSION_MAX_LENGTH: Int = 36
    }
}
