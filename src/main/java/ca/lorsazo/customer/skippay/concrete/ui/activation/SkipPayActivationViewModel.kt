/*
 * Runs the activation use case on viewModelScope and reports its Either result through the shared
 * SkipPayActivationState. The state reads LOADING while the call runs. The result then becomes a
 * success or error navigation event, and the state goes back to IDLE.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters
import ca.lorsazo.customer.skippay.api.domain.usecase.ISkipPayActivationUseCase
import kotlinx.coroutines.launch

class SkipPayActivationViewModel(
	val skipPayActivationUseCase: ISkipPayActivationUseCase,
	override val viewState: SkipPayActivationState,
) : ISkipPayActivationViewModel() {

	override fun initiateSkipPayActivation(skipPayActivationParameters: SkipPayActivationParameters) {
		viewModelScope.launch {
			// Set before the suspending call, so observers show loading for as long as the call
			// runs.
			viewState.state.value = SkipPayActivationState.State.LOADING
			skipPayActivationUseCase(skipPayActivationParameters).also {
				when (it) {
					is Either.Left -> {
						// Any Left maps to NavActivationError, whatever its error. Both branches
						// post the navigation event before the state returns to IDLE.
						viewState.navigationAction.value = Event(SkipPayActivationNavTypes.NavActivationError)
						viewState.state.value = SkipPayActivationState.State.IDLE
					}
					is Either.Right -> {
						viewState.navigationAction.value = Event(SkipPayActivationNavTypes.NavActivationSuccess)
						viewState.state.value = SkipPayActivationState.State.IDLE
					}
				}
			}
		}
	}
}
