/*
 * Maps any Unit input to the fixed YourAccountNavigation.Notification value, ignoring the input
 * itself.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object NotificationMapper : Function<Unit, YourAccountNavigation.Notification> {
    override fun apply(value: Unit) = YourAccountNavigation.Notification
}
