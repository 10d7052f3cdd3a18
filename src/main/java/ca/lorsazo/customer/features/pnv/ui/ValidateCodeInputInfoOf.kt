package ca.lorsazo.customer.features.pnv.ui

/**
 * Retrieves the informational text for the code validation input.
 *
 * Delegates to [PhoneVerificationViewModelImpl.getValidateCodeInputInfo].
 *
 * @property receiver the view model instance
 * @see PhoneVerificationViewModelImpl.getValidateCodeInputInfo for message retrieval
 */
private class ValidateCodeInputInfoOf(
    private val receiver: PhoneVerificationViewModelImpl
) : (
    PhoneNumberVerificationState.ValidateCodeState
) -> String
        by receiver::getValidateCodeInputInfo
