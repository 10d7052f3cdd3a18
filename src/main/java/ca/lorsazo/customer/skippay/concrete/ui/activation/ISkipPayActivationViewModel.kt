/*
 * Contract for the activation screen's ViewModel: the screen reads viewState and starts activation
 * through initiateSkipPayActivation.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationParameters

abstract class ISkipPayActivationViewModel : ViewModel() {

	abstract val viewState: SkipPayActivationState

	abstract fun initiateSkipPayActivation(skipPayActivationParameters: SkipPayActivationParameters)
}
