/*
 * Maps any Unit signal to the parameterless DeleteAccount navigation value; the input carries
 * nothing and is ignored.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

internal object YourAccountViewModelImplLambda11 : (Unit) -> YourAccountNavigation.DeleteAccount {
    override fun invoke(it: Unit): YourAccountNavigation.DeleteAccount {
        return YourAccountNavigation.DeleteAccount
    }
}
