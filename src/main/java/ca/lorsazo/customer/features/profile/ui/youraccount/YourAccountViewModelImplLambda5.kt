/*
 * Maps any Unit signal to the Start navigation value; the input is ignored.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

internal object YourAccountViewModelImplLambda5 : (Unit) -> YourAccountNavigation.Start {
    override fun invoke(it: Unit): YourAccountNavigation.Start {
        return YourAccountNavigation.Start
    }
}
