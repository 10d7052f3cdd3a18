package ca.lorsazo.cookie.consent.navigation.notifier;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CookieConsentSavedNotifier implements ICookieConsentSavedNotifier {

    public final StateFlowImpl isCookieConsentSavedMutableFlow;

    // Same flow as isCookieConsentSavedMutableFlow.
    public final StateFlowImpl isCookieConsentSaved;

    public CookieConsentSavedNotifier() {
        // The flow starts at false. Both fields hold this one instance, so a value written through
        // either is seen by collectors of the other.
        StateFlowImpl MutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isCookieConsentSavedMutableFlow = MutableStateFlow;
        this.isCookieConsentSaved = MutableStateFlow;
    }
}
