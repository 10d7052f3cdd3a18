/*
 * Wraps the view model's background-tint lookup as a function value, returning whatever optional
 * Int it computes for the given validate-code state.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.Option

internal class ValidateCodeInputBackgroundTintProvider(
    private val viewModel: PhoneVerificationViewModelImpl,
) : (PhoneNumberVerificationState.ValidateCodeState) -> Option<Int> {

  override fun invoke(
      state: PhoneNumberVerificationState.ValidateCodeState): Option<Int> =
      viewModel.getValidateCodeInputBackgroundTintColor(state)
}
