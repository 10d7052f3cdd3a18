/*
 * Closed set of destinations a social sign-in button screen can request: linking or creating an
 * account for a given SocialAccount, or one of three fixed targets.
 */
package ca.lorsazo.customer.features.profile.ui.social

import ca.lorsazo.customer.features.authentication.model.SocialAccount

sealed class SocialButtonsNavigation {

    data class SocialLinkAccount(val account: SocialAccount) : SocialButtonsNavigation()

    data class SocialCreateAccount(val account: SocialAccount) : SocialButtonsNavigation()

    object Restaurants : SocialButtonsNavigation()

    object AddressEntry : SocialButtonsNavigation()

    object Return : SocialButtonsNavigation()
}
