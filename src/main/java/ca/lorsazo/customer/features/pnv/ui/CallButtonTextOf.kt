package ca.lorsazo.customer.features.pnv.ui

/**
 * Retrieves the resource ID for the call button label for the current request code state.
 *
 * Delegates to [PhoneVerificationViewModelImpl.getCallButtonText].
 *
 * @property receiver the view model instance
 * @see PhoneVerificationViewModelImpl.getCallButtonText for label determination logic
 */
private class CallButtonTextOf(
    private val receiver: PhoneVerificationViewModelImpl
) : (
    PhoneNumberVerificationState.RequestCodeState
) -> Int
        by receiver::getCallButtonText
