/*
 * Checkout error for alcohol instructions, carrying a message and whether a retry is allowed.
 */
package ca.lorsazo.customer.features.checkout.model

public sealed class AlcoholInstructionError private constructor(
    public open val message: String,
    public val allowRetry: Boolean
) {
    /**
     * A connectivity error is always retryable.
     */
    public data class Connectivity(override val message: String) : AlcoholInstructionError(message, true)

    /**
     * An invalid call is never retryable.
     */
    public data class InvalidCall(override val message: String) : AlcoholInstructionError(message, false)
}
