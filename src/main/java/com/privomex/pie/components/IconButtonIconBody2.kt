/*
 * Forwards its five arguments unchanged to CookieControlButtons.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.banner.CookieControlButtons
import ca.lorsazo.cookie.consent.ui.banner.ICookieConsentViewModel
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams

@Composable
internal fun IconBodyCookieControls(
    navController: NavController,
    viewModel: ICookieConsentViewModel,
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    params: CookieConsentParams,
) {
    // The arguments are passed by position, so their order must match the parameter order of
    // CookieControlButtons.
    CookieControlButtons(
        navController,
        viewModel,
        navigationDelegate,
        analyticsDelegate,
        params,
    )
}
