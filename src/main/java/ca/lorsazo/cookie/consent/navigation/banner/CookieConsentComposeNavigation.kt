/*
 * This runs the consent flow in its own NavHost. Both screens are built once as lambdas over the
 * same NavController, delegates and params. Each route then only invokes its lambda with the
 * destination's content scope and its back-stack entry. Because the component query argument on
 * the preferences route is optional, both "manage_preferences" and
 * "manage_preferences?component=X" reach it.
 */
package ca.lorsazo.cookie.consent.navigation.banner

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams

/**
 * The consent flow: the banner first, and the preferences screen that its "manage preferences"
 * button opens ("manage_preferences"; its component argument names the screen it came from, the
 * banner unless given).
 */
@Composable
fun CookieConsentComposeNavigation(
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    cookieNavigationParams: CookieConsentParams
) {
    // The controller is remembered across recompositions, so the back stack survives them. Both
    // lambdas below capture this same instance.
    val navController = rememberNavController()
    val banner = CookieConsentScreenLambda(navController, navigationDelegate, analyticsDelegate, cookieNavigationParams)
    val preferences = ManageYourPreferencesScreenLambda(navController, navigationDelegate, analyticsDelegate, cookieNavigationParams)
    // "cookie_banner" is the start destination, so the banner is always the first screen shown,
    // and back from the preferences screen returns to it.
    NavHost(navController = navController, startDestination = "cookie_banner") {
        composable("cookie_banner") { entry -> banner(this, entry) }
        composable(
            route = "manage_preferences?component={component}",
            arguments = listOf(
                navArgument("component") {
                    type = NavType.StringType
                    // When no component is given, the preferences screen treats the banner as
                    // where it was entered from. For example, plain "manage_preferences" yields
                    // COOKIE_BANNER_SCREEN.
                    defaultValue = CookieComponentId.COOKIE_BANNER_SCREEN.name
                }
            )
        ) { entry -> preferences(this, entry) }
    }
}
