/*
 * Bundles app, platform, environment, device and developer settings; isProduction tests an
 * environment's type.
 */
package common.services

data class Configuration(
    val app: Application,
    val platform: Platform,
    val environment: Environment,
    val device: Device,
    val developerOptions: DeveloperOptions = DeveloperOptions.RELEASE
)

fun Environment.isProduction(): Boolean {
    return type == EnvironmentType.PRODUCTION
}
