/*
 * Device, platform and app details carried by every log record and copied into its JSON.
 */
package common.services.logz

data class LogzContext(
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceId: String,
    val platformName: String,
    val platformVersion: String,
    val applicationBuild: Int,
    val applicationVersion: String
)
