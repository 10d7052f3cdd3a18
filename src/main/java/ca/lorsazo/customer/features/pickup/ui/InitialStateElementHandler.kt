/*
 * Receives each initial state emission and stores it in a reference object, then has the view
 * model helper recompute the mediator's value from it and the map-ready flag.
 */
package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Stores the emitted initial state and recomputes the combined state.
 */
internal class InitialStateElementHandler(
    private val initialState: Ref.ObjectRef<PickupMapViewModel.PickupMapInitialState?>,
    private val mapReady: Ref.BooleanRef,
    private val thisApply: MediatorLiveData<*>,
    private val viewModel: PickupMapViewModelImpl,
) : Function1<PickupMapViewModel.PickupMapInitialState?, Unit> {
    override fun invoke(state: PickupMapViewModel.PickupMapInitialState?) {
        // The !! throws on a null state, so a null emission never reaches the recompute.
        initialState.element = state!!
        PickupMapViewModelImpl.initialStateCompute(initialState, mapReady, thisApply, viewModel)
    }
}
