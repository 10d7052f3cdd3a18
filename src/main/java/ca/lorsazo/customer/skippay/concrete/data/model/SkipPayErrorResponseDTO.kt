package ca.lorsazo.customer.skippay.concrete.data.model

/**
 * Error body of the SkipPay service: error names the error type (see SkipPayApiErrorType) and
 * message carries the text shown with it.
 */
data class SkipPayErrorResponseDTO(
    val error: String?,
    val message: Message?
) {
    data class Message(val message: String?)
}
