package com.garsatia.core.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a mobile report: who sends it (SDK version, device, customer) and the errors being
 * reported, which are filled in after construction.
 */
@Keep
@Serializable
data class MobileReportRequest(
    @SerialName("userAgent") val userAgent: String,
    @SerialName("deviceType") val deviceType: String,
    @SerialName("customerId") val customerId: String?,
    @SerialName("deviceId") val deviceId: String,
    @SerialName("isSentFromBackground") val isSentFromBackground: Boolean?,
) {
    @SerialName("errors")
    var errors: List<MobileError>? = null
}
