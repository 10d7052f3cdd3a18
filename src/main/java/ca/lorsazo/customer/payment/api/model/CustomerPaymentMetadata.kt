/*
 * Wraps a PaymentCustomerInfo as the single value of payment metadata.
 */
package ca.lorsazo.customer.payment.api.model

data class CustomerPaymentMetadata(val customerInfo : PaymentCustomerInfo)
