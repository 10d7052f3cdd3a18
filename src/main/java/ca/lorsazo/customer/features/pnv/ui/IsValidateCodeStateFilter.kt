package ca.lorsazo.customer.features.pnv.ui

/**
 * A predicate function that checks if a state is of type [PhoneNumberVerificationState.ValidateCodeState].
 *
 * @see PhoneNumberVerificationState.ValidateCodeState for the target state type
 */
private object IsValidateCodeStateFilter: (PhoneNumberVerificationState) -> Boolean by {it is PhoneNumberVerificationState.ValidateCodeState }
