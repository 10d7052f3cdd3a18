/*
 * Holds the display strings for request-review rows, split into whole-item and part-item stubs
 * that share the same base fields.
 */
package ca.lorsazo.customer.ui.adapters

sealed class RequestReviewViewStub(
    open val name: String,
    open val quantity: String,
    open val options: String,
    open val hasOptions: Boolean,
    open val requestId: String
) {
    /**
     * Quantity is not a parameter here: the base constructor always receives "1".
     */
    data class WholeItemViewStub(
        override val name: String,
        override val options: String,
        override val hasOptions: Boolean,
        override val requestId: String
    ) : RequestReviewViewStub(name, "1", options, hasOptions, requestId)


    /**
     * Only name, requestId and optionId are required.
     */
    data class PartItemViewStub(
        override val name: String,
        override val quantity: String = "1",
        override val options: String = "",
        override val hasOptions: Boolean = false,
        override val requestId: String,
        val optionId: String
    ) : RequestReviewViewStub(name, quantity, options, hasOptions, requestId)
}
