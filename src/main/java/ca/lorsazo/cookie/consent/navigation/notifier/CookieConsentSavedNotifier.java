/*
 * Keeps one Boolean state flow, starting at false, that both public fields share;
 * isCookieConsentSaved() returns it typed as a read-only StateFlow, while code holding either
 * field can set it.
 */
package ca.lorsazo.cookie.consent.navigation.notifier;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CookieConsentSavedNotifier implements ICookieConsentSavedNotifier {

    public final MutableStateFlow<Boolean> isCookieConsentSavedMutableFlow;

    // Same flow as isCookieConsentSavedMutableFlow.
    public final MutableStateFlow<Boolean> isCookieConsentSaved;

    public CookieConsentSavedNotifier() {
        // One flow backs both fields, so a write through either reaches every collector.
        MutableStateFlow<Boolean> MutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isCookieConsentSavedMutableFlow = MutableStateFlow;
        this.isCookieConsentSaved = MutableStateFlow;
    }

    @Override
    public StateFlow<Boolean> isCookieConsentSaved() {
        return this.isCookieConsentSaved;
    }
}
