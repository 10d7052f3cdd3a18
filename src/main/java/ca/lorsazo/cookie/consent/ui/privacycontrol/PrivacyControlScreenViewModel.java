/*
 * Answers isCookieConsentConfigEnabled by asking the injected use case on every call, so nothing
 * is cached and each answer follows what the use case reports at that moment.
 */
package ca.lorsazo.cookie.consent.ui.privacycontrol;

import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyControlScreenViewModel extends IPrivacyControlScreenViewModel {
    public final ICookieConsentInfoUseCase cookieConsentInfoUseCase;

    public PrivacyControlScreenViewModel(ICookieConsentInfoUseCase iCookieConsentInfoUseCase) {
        // Rejects a null use case at construction with a Kotlin null-parameter exception.
        Intrinsics.checkNotNullParameter(iCookieConsentInfoUseCase, "cookieConsentInfoUseCase");
        this.cookieConsentInfoUseCase = iCookieConsentInfoUseCase;
    }

    @Override
    public final boolean isCookieConsentConfigEnabled() {
        return this.cookieConsentInfoUseCase.isCookieConsentConfigEnabled();
    }
}
