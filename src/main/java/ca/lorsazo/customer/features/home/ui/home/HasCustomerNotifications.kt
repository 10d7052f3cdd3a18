/*
 * Turns a customer notification list into a flag that is false only when the list is empty.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.notification.CustomerNotification

internal object HasCustomerNotifications : Function1<List<CustomerNotification>, Boolean> {
    override fun invoke(list: List<CustomerNotification>): Boolean {
        return !list.isEmpty()
    }
}
