package ca.lorsazo.customer.features.profile.ui.youraccount

/**
 * Maps any Unit signal to the PrivacyControl navigation value; the input holds no data.
 */
internal object YourAccountViewModelImplLambda9 : (Unit) -> YourAccountNavigation.PrivacyControl {
    override fun invoke(it: Unit): YourAccountNavigation.PrivacyControl {
        return YourAccountNavigation.PrivacyControl
    }
}
