/*
 * Splash animation choices: a default animation, no animation, or one showing an address.
 */
package ca.lorsazo.customer.features.home.ui.home

sealed class SplashAnimation {

    object Default : SplashAnimation()

    object None : SplashAnimation()

    data class WithAddress(val address: String) : SplashAnimation()
}
