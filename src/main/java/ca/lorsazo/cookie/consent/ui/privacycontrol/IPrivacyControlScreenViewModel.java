/*
 * Abstract ViewModel declaring one boolean query for subclasses to answer.
 */
package ca.lorsazo.cookie.consent.ui.privacycontrol;

import androidx.lifecycle.ViewModel;

public abstract class IPrivacyControlScreenViewModel extends ViewModel {
    public abstract boolean isCookieConsentConfigEnabled();
}
