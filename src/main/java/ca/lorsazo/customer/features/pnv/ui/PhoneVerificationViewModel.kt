/*
 * Declares the contract for the phone verification screen's view model and picks its analytics
 * screen from the verification type at construction. Subclasses supply Observable outputs for
 * enabled, loading, text, color and icon states, plus one-off events such as clearing the input,
 * hiding the keyboard, alerts and navigation. Consumer fields take clicks and the typed code from
 * the view, and the two Bundle hooks carry state across recreation.
 */
package ca.lorsazo.customer.features.pnv.ui

import android.os.Bundle
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationType
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * getScreen sits in the companion object so it can run while the superclass argument is built,
 * before any instance exists.
 */
abstract class PhoneVerificationViewModel(
    type: PhoneNumberVerificationType,
) : ScreenViewModel(getScreen(type)) {

    abstract val isButtonNeedHelpEnabled: Observable<Boolean>

    abstract val isRequestCodeCallButtonEnabled: Observable<Boolean>

    abstract val isRequestCodeCallButtonLoading: Observable<Boolean>

    abstract val isRequestCodeSMSButtonEnabled: Observable<Boolean>

    abstract val isRequestCodeSMSButtonLoading: Observable<Boolean>

    abstract val isRequestCode: Observable<Boolean>

    abstract val isValidateCode: Observable<Boolean>

    abstract val isValidateCodeAuthenticating: Observable<Boolean>

    abstract val isValidateCodeInputEnabled: Observable<Boolean>

    abstract val isValidateCodeInputInfoVisible: Observable<Boolean>

    abstract val isValidateCodeRequestNewCodeEnabled: Observable<Boolean>

    abstract val isValidateCodeTimedOut: Observable<Boolean>

    abstract val isValidateCodeTimerRunning: Observable<Boolean>

    abstract val textRequestCodeCallButton: Observable<String>

    abstract val textRequestCodeSMSButton: Observable<String>

    /**
     * Unlike most outputs, this is a plain String that is read once rather than observed, and the
     * same holds for textValidateCodeSubtitle.
     */
    abstract val textRequestCodeSubtitle: String

    abstract val colorRequestCodeCallIconTint: Observable<Int>

    abstract val colorRequestCodeSMSIconTint: Observable<Int>

    abstract val colorValidateCodeInputBackgroundTint: Observable<Int>

    abstract val textValidateCodeInput: Consumer<String>

    abstract val iconValidateCodeInputInfo: Observable<Int>

    abstract val textValidateCodeInputInfo: Observable<String>

    abstract val textValidateCodeSubtitle: String

    abstract val textValidateCodeTimer: Observable<String>

    abstract val buttonNeedHelpClick: Consumer<Unit>

    abstract val buttonRequestCodeCallClick: Consumer<Unit>

    abstract val buttonRequestCodeSMSClick: Consumer<Unit>

    abstract val buttonRequestNewCodeClick: Consumer<Unit>

    abstract val retryVerification: Consumer<Unit>

    /**
     * Unit streams mark events that carry no payload, and each emission is one occurrence.
     */
    abstract val clearTextValidateCodeInput: Observable<Unit>

    abstract val hideKeyboard: Observable<Unit>

    abstract val showAlerts: Observable<PhoneVerificationAlerts>

    abstract val navigateTo: Observable<PhoneVerificationNavigation>

    /**
     * savedInstanceState is nullable, matching Android's null when there is no saved state.
     */
    abstract fun onRestoreInstanceState(savedInstanceState: Bundle?)

    abstract fun onSaveInstanceState(outState: Bundle)

    companion object {

        // Maps the verification flow to the analytics screen it is reported as.
        private fun getScreen(type: PhoneNumberVerificationType): Screen =
            when (type) {
                // The when is an expression over the enum, so it must cover every value; PAYMENT
                // and VOUCHER both report as PHONE_VERIFICATION.
                PhoneNumberVerificationType.LOGIN -> Screen.PHONE_VERIFICATION_LOGIN
                PhoneNumberVerificationType.PAYMENT -> Screen.PHONE_VERIFICATION
                PhoneNumberVerificationType.VOUCHER -> Screen.PHONE_VERIFICATION
            }
    }
}
