/*
 * Lists every destination the profile screen can ask to open, as a sealed hierarchy so that a when
 * over it can be checked for exhaustiveness. Singleton objects carry no data. The data classes
 * carry either WebContentParams or a plain url string.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams

sealed class ProfileNavigation {
    object Back : ProfileNavigation()
    data class TermsOfService(
        val params: WebContentParams
    ) : ProfileNavigation()
    data class PrivacyPolicy(
        val params: WebContentParams
    ) : ProfileNavigation()
    data class FAQs(
        val params: WebContentParams,
    ) : ProfileNavigation()
    object InviteFriends : ProfileNavigation()
    /**
     * This and the other url-carrying destinations hold a bare string rather than
     * WebContentParams.
     */
    data class BecomeCourier(val url: String) : ProfileNavigation()
    object Settings : ProfileNavigation()
    object CreateAccount : ProfileNavigation()
    object Login : ProfileNavigation()
    object GiftCards : ProfileNavigation()
    data class BuyGiftCardAnonymous(val url: String) : ProfileNavigation()
    data class AboutRewards(val url: String) : ProfileNavigation()
    data class SkipPayAllowanceWebView(val params: WebContentParams) : ProfileNavigation()
    object Help : ProfileNavigation()
    object Chat : ProfileNavigation()
    object ThemeSelection : ProfileNavigation()
}
