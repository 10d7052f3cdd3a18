/*
 * Immutable bundle of device and app details; only deviceId may be null.
 */
package ca.lorsazo.customer.model.parameters

data class DeviceInformation(
    val deviceType: String,
    val deviceModel: String,
    val appVersion: String,
    val deviceOS: String,
    val deviceId: String?,
)
