/*
 * Device details serialized by a Moshi-generated adapter; every field is required except deviceId.
 */
package ca.lorsazo.customer.payment.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInformation(
    val deviceType: String,
    val deviceModel: String,
    val appVersion: String,
    val deviceOS: String,
    val deviceId: String?
)
