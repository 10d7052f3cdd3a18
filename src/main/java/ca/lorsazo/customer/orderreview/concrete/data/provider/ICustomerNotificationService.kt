package ca.lorsazo.customer.orderreview.concrete.data.provider

/**
 * Returns Any? (null when there is nothing to show), so callers get no typed result from it.
 */
interface ICustomerNotificationService {
    fun handleCustomerNotification(): Any?
}
