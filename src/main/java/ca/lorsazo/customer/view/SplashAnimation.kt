/*
 * Lists the splash animation choices: none, default, or one showing an address.
 */
package ca.lorsazo.customer.view

sealed class SplashAnimation {
    object None : SplashAnimation()
    object Default : SplashAnimation()
    data class WithAddress(val address: String) : SplashAnimation()
}
