/*
 * Builds the JSON request headers from app, platform and device configuration, the current
 * locale's language and an optional user token.
 */
package common.services

import common.model.SupportedLocale
import kttp.headersOf

fun getHeaders(
    configuration: Configuration,
    userToken: String?
): Map<String, List<String>> = headersOf(
    "Accept" to "application/json",
    "Content-Type" to "application/json",
    "Accept-Language" to SupportedLocale.current.language,
    "App-Token" to configuration.app.token,
    "App-Build" to configuration.app.build.toString(),
    "App-Version" to configuration.app.version,
    "Platform" to configuration.platform.name,
    "Platform-Version" to configuration.platform.version,
    "Model" to configuration.device.model,
    "Api-Version" to "2",
    "User-Token" to (userToken ?: ""),
    "User-Agent" to configuration.app.userAgent
)
