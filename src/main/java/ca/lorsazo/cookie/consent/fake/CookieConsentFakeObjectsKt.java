/*
 * Holds shared fake objects for cookie consent: one user id provider and one tracking initializer
 * delegate, each created once when the class is first loaded.
 */
package ca.lorsazo.cookie.consent.fake;

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin;
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams;

public abstract class CookieConsentFakeObjectsKt {
    public static final FakeUserIdProvider fakeUserIdProvider = new FakeUserIdProvider();
    public static final FakeTrackingInitializerDelegate fakeTrackingInitializerDelegate = new FakeTrackingInitializerDelegate();

    static {
        // The new params object is not stored anywhere, so this line only runs the constructor
        // during class loading.
        new CookieConsentParams(CookieConsentNavigationOrigin.PROFILE);
    }
}
