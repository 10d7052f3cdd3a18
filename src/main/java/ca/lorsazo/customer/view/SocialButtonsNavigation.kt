/*
 * Lists where the social sign-in buttons can send the user; the link and create cases carry a
 * SocialAccount along.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.SocialAccount

sealed class SocialButtonsNavigation {
    object Return: SocialButtonsNavigation()
    object Restaurants: SocialButtonsNavigation()
    object AddressEntry: SocialButtonsNavigation()
    data class SocialLinkAccount(val account: SocialAccount): SocialButtonsNavigation()
    data class SocialCreateAccount(val account: SocialAccount): SocialButtonsNavigation()
}
