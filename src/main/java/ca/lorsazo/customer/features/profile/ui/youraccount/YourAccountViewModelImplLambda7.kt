package ca.lorsazo.customer.features.profile.ui.youraccount

/**
 * Maps any Unit signal to the DarkMode navigation value, which needs no parameters.
 */
internal object YourAccountViewModelImplLambda7 : (Unit) -> YourAccountNavigation.DarkMode {
    override fun invoke(it: Unit): YourAccountNavigation.DarkMode {
        return YourAccountNavigation.DarkMode
    }
}
