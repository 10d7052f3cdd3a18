/*
 * Declares one customer-notification handler whose result is untyped.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface ICustomerNotificationService {
    fun handleCustomerNotification(): Any
}
