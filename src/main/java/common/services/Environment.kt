/*
 * Bundles the base URLs, push key, log endpoint, token and web domain for one deployment
 * environment.
 */
package common.services

data class Environment(
    val type: EnvironmentType,
    val apiBaseUrl: String,
    val gatewayBaseUrl: String,
    val valueProgramsBaseUrl: String,
    val bffBaseUrl: String,
    val pusherKey: String,
    val logzUrl: String,
    val logzToken: String,
    val domain: String
)
