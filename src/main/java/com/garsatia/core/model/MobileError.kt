package com.garsatia.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins each JSON key, so renaming a property does not change the serialized form.
 */
@Keep
@Serializable
@Parcelize
data class MobileError(
    @SerialName("timestamp")
    val timestamp: Long,
    @SerialName("traceId")
    val traceId: String?,
    @SerialName("source")
    val source: String?,
    @SerialName("error")
    val error: String?
): Parcelable {
    /**
     * Takes timestamp and traceId from the GarsatiaJSONError, stores its message as error, and uses
     * the caller's source.
     */
    constructor(garsatiaJSONError: GarsatiaJSONError, source: String?): this(
        garsatiaJSONError.timestamp, garsatiaJSONError.traceId,
        source,
        garsatiaJSONError.message
    )
}
