package ca.lorsazo.customer.features.pnv.ui

/**
 * A check function that determines if the user can request a new verification code.
 *
 * Delegates to [PhoneVerificationViewModelImpl.shouldEnableValidateCodeActions], the same
 * logic as [ValidateCodeInputEnabledCheck].
 *
 * @property receiver the view model instance
 * @see ValidateCodeInputEnabledCheck for the underlying enabling logic
 */
private class ValidateCodeRequestNewCodeEnabledCheck(
    private val receiver: PhoneVerificationViewModelImpl
) : (
    PhoneNumberVerificationState.ValidateCodeState
) -> Boolean
        by receiver::shouldEnableValidateCodeActions
