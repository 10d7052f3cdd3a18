package ca.lorsazo.customer.skippay.concrete.data.model

import com.squareup.moshi.JsonClass

/**
 * Error body of the SkipPay service: error names the error type (see SkipPayApiErrorType) and
 * message carries the text shown with it.
 */
@JsonClass(generateAdapter = true)
data class SkipPayErrorResponseDTO(
    val error: String?,
    val message: Message?
) {
    @JsonClass(generateAdapter = true)
    data class Message(val message: String?)
}
