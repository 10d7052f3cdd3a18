/*
 * Destinations the verification screen can request: Authenticated or Verified to finish, GoBack to
 * leave, or NeedHelp to open help.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.profile.model.CustomerAndToken

sealed class PhoneVerificationNavigation {
    data class Authenticated(val customerAndToken: CustomerAndToken, val authSource: Pair<*, *>) : PhoneVerificationNavigation()
    object Verified : PhoneVerificationNavigation()
    object GoBack : PhoneVerificationNavigation()
    object NeedHelp : PhoneVerificationNavigation()
}
