/*
 * Targets the link-account screen can navigate to after a successful merge.
 */
package ca.lorsazo.customer.features.profile.ui.social

sealed class SocialLinkNavigation {
    object Restaurants : SocialLinkNavigation()

    object AddressEntry : SocialLinkNavigation()

    object Return : SocialLinkNavigation()
}
