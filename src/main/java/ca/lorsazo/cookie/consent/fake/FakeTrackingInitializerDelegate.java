/*
 * Implements the consent data collection initializer as a no-op: updateCollectionSDKs only rejects
 * a null consent info and otherwise changes nothing, so no collection SDK is touched.
 */
package ca.lorsazo.cookie.consent.fake;

import ca.lorsazo.customer.cookie.consent.api.data.IConsentDataCollectionInitializer;
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FakeTrackingInitializerDelegate implements IConsentDataCollectionInitializer {
    @Override // ca.lorsazo.customer.cookie.consent.api.data.IConsentDataCollectionInitializer
    public final void updateCollectionSDKs(CookieConsentInfo cookieConsentInfo) {
        // Throws if the argument is null, so callers still hit the Kotlin non-null contract even
        // though nothing else happens.
        Intrinsics.checkNotNullParameter(cookieConsentInfo, "cookieConsentInfo");
    }
}
