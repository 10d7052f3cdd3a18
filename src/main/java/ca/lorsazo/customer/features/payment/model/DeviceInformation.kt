/*
 * Holds a device's type, model, app version and OS, plus an optional deviceId.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInformation(
    val deviceType: String,
    val deviceModel: String,
    val appVersion: String,
    val deviceOS: String,
    val deviceId: String?,
)
