/*
 * Builds a plain-text diagnostics report from app, platform, environment and device configuration,
 * followed by one "key = value" line for each FeatureConfigBoolean key.
 */
package common.services.devOptions

import common.services.Configuration
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean

class ShareInfoImpl(
    val configuration: Configuration,
    private val featureConfigService: FeatureConfigService
) : ShareInfo {
    /**
     * Read once at construction, so flag values show what the service returned then, not at each
     * read of shareInfo.
     */
    private val remoteConfigBooleans: List<Pair<String, String>> =
        FeatureConfigBoolean.values().map { Pair(it.key, featureConfigService.getBoolean(it).toString()) }

    /**
     * The joinToString prefix puts the first flag on its own line after the trimmed block; it is
     * added even when there are no flags.
     */
    override val shareInfo: String
        get() = """
        Build Number = ${configuration.app.build}
        Version Name =  ${configuration.app.version}
        Platform = ${configuration.platform.name}
        OS Version = ${configuration.platform.version}
        Server Environment = ${configuration.environment.type}
        Device Id = ${configuration.device.id}
        User Agent = ${configuration.app.userAgent}
        Application Id = ${configuration.app.id}
        """.trimIndent() +
        remoteConfigBooleans.joinToString(separator = "\n", prefix = "\n") {
            "${it.first} = ${it.second}"
        }
}
