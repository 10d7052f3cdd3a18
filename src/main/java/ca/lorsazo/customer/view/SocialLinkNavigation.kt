/*
 * Navigation targets the social account linking screen emits after a merge.
 */
package ca.lorsazo.customer.view

sealed class SocialLinkNavigation {
    object Return : SocialLinkNavigation()
    object AddressEntry : SocialLinkNavigation()
    object Restaurants : SocialLinkNavigation()
}
