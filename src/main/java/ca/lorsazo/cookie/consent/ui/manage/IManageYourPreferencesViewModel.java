/*
 * Abstract ViewModel contract for a preferences screen: subclasses expose screen state as a
 * StateFlowImpl and implement three operations that take consent info or a component id. No order
 * among these calls is fixed here.
 */
package ca.lorsazo.cookie.consent.ui.manage;

import androidx.lifecycle.ViewModel;

import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId;
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo;

import kotlinx.coroutines.flow.StateFlowImpl;

public abstract class IManageYourPreferencesViewModel extends ViewModel {
    public abstract StateFlowImpl getManageCookieState();

    public abstract void persistExplicitUserConsent(CookieConsentInfo cookieConsentInfo);

    public abstract void setDefaultCookieConsentInfo(CookieComponentId cookieComponentId);

    public abstract void updateScreenState(CookieConsentInfo cookieConsentInfo);
}
