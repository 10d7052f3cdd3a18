/*
 * Holds the street, city and postal code used in payment customer info.
 */
package ca.lorsazo.customer.features.payment.model

data class PaymentCustomerDeliveryAddress(
    val streetAddress: String,
    val city: String,
    val postalCode: String
)
