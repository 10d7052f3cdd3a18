package com.garsatia.core.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One event or fingerprint as sent to the API. PayloadGenerator fills the identifiers; the tracking
 * calls then set the event fields, and trackFingerprint sets [android].
 */
@Serializable
@Keep
data class Payload(
    @SerialName("libVer") val libVer: String? = null,
    @SerialName("deviceId") val deviceId: String? = null,
    @SerialName("source") val source: String? = null,
    @SerialName("sessionId") val sessionId: String? = null,
    @SerialName("customerId") val customerId: String? = null,
    @SerialName("tempCustomerId") val tempCustomerId: String? = null
) {
    @SerialName("eventType")
    var eventType: String? = null

    @SerialName("eventData")
    var eventData: EventData? = null

    @SerialName("orderId")
    var orderId: String? = null

    @SerialName("eventMeta")
    var eventMeta: EventMeta? = null

    @SerialName("android")
    var android: Fingerprint? = null
}
