/*
 * Holds the customer's name, delivery address, phone and email for payment.
 */
package ca.lorsazo.customer.features.payment.model

data class PaymentCustomerInfo(
    val customerName: String,
    val deliveryAddress: PaymentCustomerDeliveryAddress,
    val phoneNumber: String,
    val email: String
)
