package ca.lorsazo.customer.features.pnv.ui

/**
 * Retrieves the resource ID for the SMS button label for the current request code state.
 *
 * Delegates to [PhoneVerificationViewModelImpl.getSMSButtonText].
 *
 * @property receiver the view model instance
 * @see PhoneVerificationViewModelImpl.getSMSButtonText for label determination logic
 */
private class SmsButtonTextOf(
    private val receiver: PhoneVerificationViewModelImpl
) : (
    PhoneNumberVerificationState.RequestCodeState
) -> Int
        by receiver::getSMSButtonText
