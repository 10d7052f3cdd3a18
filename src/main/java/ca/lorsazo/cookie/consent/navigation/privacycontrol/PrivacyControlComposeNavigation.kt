/*
 * This runs the privacy control flow in a NavHost that starts at "privacy_control". That screen
 * receives the NavController and both delegates, so it can open "manage_preferences". The
 * preferences route always hands its screen params with origin YOUR_ACCOUNT, whatever route
 * argument was used. It also turns the component argument back into a CookieComponentId. The
 * delegate's showCookieConsentMgmtScreen builds this same route, passing
 * COOKIE_PRIVACY_CONTROL_SCREEN as the component.
 */
package ca.lorsazo.cookie.consent.navigation.privacycontrol

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.manage.ManageYourPreferencesScreen
import ca.lorsazo.cookie.consent.ui.privacycontrol.PrivacyControlScreen
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.cookieComponentIdFromString
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams

/**
 * Key of the fragment result that PrivacyControlNavigationFragment posts once the preferences were
 * saved, and the Boolean it carries.
 */
const val CookieConsentSavedResultKey = "cookieConsentSavedResult"
const val CookieConsentSavedKey = "cookieConsentSaved"

/**
 * The privacy control flow: the privacy control screen, and the preferences screen that its cookie
 * settings section opens. Saving there is consent given from your account.
 */
@Composable
fun PrivacyControlComposeNavigation(
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate
) {
    // The controller is remembered, so recomposition keeps the same back stack. Both routes and
    // the privacy control screen share this instance.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "privacy_control") {
        composable("privacy_control") {
            PrivacyControlScreen(navController, analyticsDelegate, navigationDelegate)
        }
        // entry.arguments is nullable, so the string passed to cookieComponentIdFromString can be
        // null as well as a name.
        composable(
            route = "manage_preferences?component={component}",
            arguments = listOf(
                navArgument("component") {
                    type = NavType.StringType
                    // This default matches what showCookieConsentMgmtScreen sends. Either way, the
                    // preferences screen sees the privacy control screen as its entry point.
                    defaultValue = CookieComponentId.COOKIE_PRIVACY_CONTROL_SCREEN.name
                }
            )
        ) { entry ->
            ManageYourPreferencesScreen(
                navController,
                navigationDelegate,
                analyticsDelegate,
                CookieConsentParams(CookieConsentNavigationOrigin.YOUR_ACCOUNT),
                cookieComponentIdFromString(entry.arguments?.getString("component"))
            )
        }
    }
}
