package ca.lorsazo.customer.orderreview.concrete.data.provider

/**
 * Returns Any, so callers get no typed result from it.
 */
interface ICustomerNotificationService {
    fun handleCustomerNotification(): Any
}
