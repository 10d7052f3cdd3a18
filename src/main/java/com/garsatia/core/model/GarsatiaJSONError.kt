package com.garsatia.core.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An error body returned by the Garsatia API.
 */
@Keep
@Serializable
data class GarsatiaJSONError(
    @SerialName("timestamp") val timestamp: Long,
    @SerialName("traceId") val traceId: String?,
    @SerialName("message") val message: String?,
)
