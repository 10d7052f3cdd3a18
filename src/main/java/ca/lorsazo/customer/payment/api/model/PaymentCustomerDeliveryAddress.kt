/*
 * Street address, city and postal code as three required strings.
 */
package ca.lorsazo.customer.payment.api.model

data class PaymentCustomerDeliveryAddress(
    val streetAddress : String,
    val city : String,
    val postalCode : String
)
