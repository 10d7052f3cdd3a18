/*
 * Receives map-ready events and stores the flag in a reference object, then has the view model
 * helper recompute the mediator's value from that flag and the stored initial state.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.MediatorLiveData
import ca.lorsazo.customer.kotlin.Event
import kotlin.jvm.internal.Ref

/**
 * Records the map-ready flag of an unhandled event and recomputes the combined state.
 */
internal class InitialStateFlagHandler(
    private val mapReady: Ref.BooleanRef,
    private val initialState: Ref.ObjectRef<PickupMapViewModel.PickupMapInitialState?>,
    private val thisApply: MediatorLiveData<*>,
    private val viewModel: PickupMapViewModelImpl,
) : Function1<Event<Boolean>, Unit> {
    override fun invoke(event: Event<Boolean>) {
        // An event that was already handled yields null and is skipped, so a redelivered event
        // neither changes the flag nor triggers another recompute.
        event.getContentIfNotHandled()?.let {
            val v = it
            mapReady.element = v

            PickupMapViewModelImpl.initialStateCompute(initialState, mapReady, thisApply, viewModel)
        }
    }
}
