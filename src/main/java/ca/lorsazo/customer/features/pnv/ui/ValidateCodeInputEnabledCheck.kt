package ca.lorsazo.customer.features.pnv.ui

/**
 * A check function that determines if validation code input should be enabled
 * for a given validate code state.
 *
 * Delegates to [PhoneVerificationViewModelImpl.shouldEnableValidateCodeActions].
 *
 * @property receiver the view model instance
 * @see PhoneVerificationViewModelImpl.shouldEnableValidateCodeActions for the enabling logic
 */
private class ValidateCodeInputEnabledCheck(
    private val receiver: PhoneVerificationViewModelImpl
) : (
    PhoneNumberVerificationState.ValidateCodeState
) -> Boolean
        by receiver::shouldEnableValidateCodeActions
