/*
 * Abstract ViewModel base declaring one operation, persistUserConsent, which subclasses implement
 * to act on a CookieConsentInfo.
 */
package ca.lorsazo.cookie.consent.ui.banner;

import androidx.lifecycle.ViewModel;

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo;

public abstract class ICookieConsentViewModel extends ViewModel {
    public abstract void persistUserConsent(CookieConsentInfo cookieConsentInfo);
}
