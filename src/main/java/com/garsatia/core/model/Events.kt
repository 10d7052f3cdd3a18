package com.garsatia.core.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a clickstream request: a batch of payloads (the SDK sends one at a time).
 */
@Serializable
@Keep
data class Events(
    @SerialName("events") val events: Array<Payload>?
)
