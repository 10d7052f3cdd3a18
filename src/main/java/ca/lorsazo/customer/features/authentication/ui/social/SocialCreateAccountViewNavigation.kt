/*
 * Lists, as singleton objects, the three places a social account creation screen can navigate to.
 */
package ca.lorsazo.customer.features.authentication.ui.social

sealed class SocialCreateAccountViewNavigation {
    object Return : SocialCreateAccountViewNavigation()
    object Restaurants : SocialCreateAccountViewNavigation()
    object AddressEntry : SocialCreateAccountViewNavigation()
}
