/*
 * Maps any Unit signal to the Notification navigation value, ignoring the input since it carries
 * no data.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

internal object YourAccountViewModelImplLambda2 : (Unit) -> YourAccountNavigation.Notification {
    override fun invoke(it: Unit): YourAccountNavigation.Notification {
        return YourAccountNavigation.Notification
    }
}
