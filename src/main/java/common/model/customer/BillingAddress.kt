package common.model.customer

/**
 * Both fields are non-null, and neither is format-checked in this class.
 */
data class BillingAddress(
    /**
     * Billing address of the cardholder
     */
    val address: String,

    /**
     * The postal code of the billing address
     */
    val postalCode: String
)
