package com.garsatia.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device info data model, holding the identifiers collected from the device.
 */
@Serializable
@Keep
@Parcelize
data class DeviceInfo(
    @SerialName("bluetoothMAC")
    val bluetoothMAC: String?,
    @SerialName("wifiMAC")
    val wifiMAC: String?,
    @SerialName("imei")
    val imei: String?,
    @SerialName("imsi")
    val imsi: String?,
    @SerialName("androidId")
    val androidId: String?
) : Parcelable
