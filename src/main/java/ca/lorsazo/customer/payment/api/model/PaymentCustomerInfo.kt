/*
 * Groups a customer's name, delivery address, phone number and email into one immutable value.
 */
package ca.lorsazo.customer.payment.api.model

data class PaymentCustomerInfo(
    val customerName: String,
    val deliveryAddress: PaymentCustomerDeliveryAddress,
    val phoneNumber: String,
    val email: String
)
