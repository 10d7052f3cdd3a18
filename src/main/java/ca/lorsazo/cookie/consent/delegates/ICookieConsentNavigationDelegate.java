/*
 * Callback contract for cookie consent navigation: going back from privacy control, cookie
 * settings and privacy policy clicks, and moving on after consent with the params and a
 * NavController.
 */
package ca.lorsazo.cookie.consent.delegates;

import androidx.navigation.NavController;

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams;
import ca.lorsazo.customer.shim.profile.ProfileParams;

public interface ICookieConsentNavigationDelegate {
    void navigateBackFromPrivacyControl();

    void onCookieSettingsClicked();

    void onPrivacyPolicyClicked();

    void onUserConsentGiven(CookieConsentParams cookieConsentParams,
            ProfileParams profileParams, NavController navController);
}
