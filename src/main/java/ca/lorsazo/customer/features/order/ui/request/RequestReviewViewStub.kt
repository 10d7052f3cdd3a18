/*
 * Models review-list rows as two sealed variants that share name, quantity text, options text, an
 * options flag and a request id.
 */
package ca.lorsazo.customer.features.order.ui.request

/**
 * The private constructor lets only the nested variants extend this class, and the open properties
 * let their data-class fields override these.
 */
sealed class RequestReviewViewStub private constructor(
    open val name: String,
    open val quantity: String,
    open val options: String,
    open val hasOptions: Boolean,
    open val requestId: String,
) {
    /**
     * Quantity is always "1" here and cannot be passed in.
     */
    data class WholeItemViewStub(
        override val name: String,
        override val options: String,
        override val hasOptions: Boolean,
        override val requestId: String,
    ): RequestReviewViewStub(
        name = name,
        options = options,
        hasOptions = hasOptions,
        requestId = requestId,
        quantity = "1",
    )
    /**
     * Adds an option id; its defaults give one unit with no options.
     */
    data class PartItemViewStub(
        override val name: String,
        override val quantity: String = "1",
        override val options: String = "",
        override val hasOptions: Boolean = false,
        override val requestId: String,
        val optionId: String,
    ): RequestReviewViewStub(
        name = name,
        options = options,
        hasOptions = hasOptions,
        requestId = requestId,
        quantity = quantity,
    )
}
