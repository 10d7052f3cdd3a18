/*
 * Starts a code request for the chosen method through the view model and returns that request's
 * Single.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod
import io.reactivex.SingleSource

internal class RequestCodeStarter(
    private val viewModel: PhoneVerificationViewModelImpl,
) : (PhoneNumberVerificationMethod) -> SingleSource<*> {

  override fun invoke(method: PhoneNumberVerificationMethod): SingleSource<*> =
      viewModel
          .requestCode(method)
          .doOnSubscribe {
            // Runs on subscription, so Loading for this method is pushed before the request can
            // emit.
            viewModel.stateRelay.accept(PhoneNumberVerificationState.RequestCodeState.Loading(method))
          }
}
