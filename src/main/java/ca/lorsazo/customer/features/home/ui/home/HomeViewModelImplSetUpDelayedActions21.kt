/*
 * Returns true only when the first flag is true and the event is ON_RESUME; any other combination
 * gives false.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.Lifecycle

private object HomeViewModelImplSetUpDelayedActions21 : Function1<kotlin.Pair<Boolean, Lifecycle.Event>, Boolean> {
    override fun invoke(pair: kotlin.Pair<Boolean, Lifecycle.Event>): Boolean {
        val sessionIsValid = pair.first
        val viewState = pair.second
        return sessionIsValid == true && viewState == Lifecycle.Event.ON_RESUME
    }

}
