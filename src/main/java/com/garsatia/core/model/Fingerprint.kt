package com.garsatia.core.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What FingerprintGenerator reads from the device: identifiers, security flags, carrier, network,
 * screen, time zone and the last known location.
 */
@Serializable
@Keep
data class Fingerprint(
    @SerialName("deviceId") val deviceId: String?,
    @SerialName("manufacturer") val manufacturer: String?,
    @SerialName("model") val model: String?,
    @SerialName("osVersion") val osVersion: String?,
    @SerialName("sdkVersion") val sdkVersion: Int,
    @SerialName("language") val language: String?,
    @SerialName("deviceInfo") val deviceInfo: DeviceInfo?,
    @SerialName("deviceProperties") val deviceProperties: DeviceProperties?,
    @SerialName("carrierInfo") val carrierInfo: CarrierInfo?,
    @SerialName("networkInfo") val networkInfo: NetworkInfo?,
    @SerialName("screenInfo") val screenInfo: ScreenInfo?,
    @SerialName("timezoneInfo") val timezoneInfo: TimezoneInfo?,
    @SerialName("location") val location: Location?
)
