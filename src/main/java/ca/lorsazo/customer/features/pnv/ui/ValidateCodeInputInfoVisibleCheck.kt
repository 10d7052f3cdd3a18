package ca.lorsazo.customer.features.pnv.ui

/**
 * A check function that determines if the code validation input info icon is visible.
 *
 * Delegates to [PhoneVerificationViewModelImpl.isValidateCodeInputInfoIconVisible].
 *
 * @property receiver the view model instance
 * @see PhoneVerificationViewModelImpl.isValidateCodeInputInfoIconVisible for visibility logic
 */
private class ValidateCodeInputInfoVisibleCheck(
    private val receiver: PhoneVerificationViewModelImpl
) : (
    PhoneNumberVerificationState.ValidateCodeState
) -> Boolean
        by receiver::isValidateCodeInputInfoIconVisible
