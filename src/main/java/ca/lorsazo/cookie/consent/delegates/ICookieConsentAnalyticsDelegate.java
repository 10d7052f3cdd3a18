/*
 * Callback contract for reporting cookie consent screen views, preference clicks and given
 * consent; every method except the banner view receives the component that raised the event.
 */
package ca.lorsazo.cookie.consent.delegates;

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId;
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo;

public interface ICookieConsentAnalyticsDelegate {
    void onCookieBannerScreenViewed();

    void onManageCookiesScreenViewed(CookieComponentId componentId);

    void onManagePreferencesClick(CookieComponentId componentId);

    void onUserFeedbackGiven(CookieConsentInfo consentInfo, CookieComponentId componentId);
}
