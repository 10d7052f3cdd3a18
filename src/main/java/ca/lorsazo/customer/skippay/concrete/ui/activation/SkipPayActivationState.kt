/*
 * Holds the observable state of the activation screen: a loading flag, and a navigation outcome
 * wrapped in Event.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

import androidx.lifecycle.MutableLiveData
import ca.lorsazo.customer.kotlin.Event

class SkipPayActivationState {
	val state: MutableLiveData<State> = MutableLiveData()
	val navigationAction: MutableLiveData<Event<SkipPayActivationNavTypes>> = MutableLiveData()

	enum class State {
		IDLE,
		LOADING,
	}
}
