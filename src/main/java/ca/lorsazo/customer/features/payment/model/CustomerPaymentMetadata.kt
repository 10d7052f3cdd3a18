/*
 * Wraps one PaymentCustomerInfo; CustomerPaymentMetadataJsonAdapter converts it to and from JSON.
 */
package ca.lorsazo.customer.features.payment.model

data class CustomerPaymentMetadata(val customerInfo: PaymentCustomerInfo)
