/*
 * Adapts the manage-your-preferences screen to a navigation destination. Unlike the banner lambda,
 * it reads the back stack entry: the entry's "component" string argument is converted by
 * cookieComponentIdFromString and passed to the screen after the four constructor values.
 */
package ca.lorsazo.cookie.consent.navigation.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.manage.ManageYourPreferencesScreen
import ca.lorsazo.customer.cookie.consent.api.domain.model.cookieComponentIdFromString
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams

/**
 * Navigation destination content that shows the manage-your-preferences screen
 * for the component named in the back stack entry's "component" argument.
 */
internal class ManageYourPreferencesScreenLambda(
    private val navController: NavHostController,
    private val navigationDelegate: ICookieConsentNavigationDelegate,
    private val analyticsDelegate: ICookieConsentAnalyticsDelegate,
    private val cookieNavigationParams: CookieConsentParams
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * The animation scope is not used; only the entry's arguments affect what is shown.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The safe call means a missing arguments bundle hands null to cookieComponentIdFromString
        // instead of throwing here. A bundle without a "component" key also yields null from
        // getString.
        ManageYourPreferencesScreen(
            navController,
            navigationDelegate,
            analyticsDelegate,
            cookieNavigationParams,
            cookieComponentIdFromString(entry.arguments?.getString("component"))
        )
    }
}
