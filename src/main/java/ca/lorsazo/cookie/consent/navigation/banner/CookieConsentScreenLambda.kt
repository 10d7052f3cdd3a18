/*
 * Adapts the cookie consent banner screen to a Compose navigation destination. The class is itself
 * a composable function of the animation scope and the back stack entry, so an instance can be
 * supplied wherever a destination's content lambda is expected. Only its four constructor values
 * reach the screen.
 */
package ca.lorsazo.cookie.consent.navigation.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.banner.CookieConsentScreen
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams

/**
 * Navigation destination content that shows the cookie consent banner screen.
 */
internal class CookieConsentScreenLambda(
    private val navController: NavHostController,
    private val navigationDelegate: ICookieConsentNavigationDelegate,
    private val analyticsDelegate: ICookieConsentAnalyticsDelegate,
    private val cookieNavigationParams: CookieConsentParams
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither the scope nor the entry is read, so every entry of this route shows the same
        // screen with the same params.
        CookieConsentScreen(
            navController,
            navigationDelegate,
            analyticsDelegate,
            cookieNavigationParams
        )
    }
}
