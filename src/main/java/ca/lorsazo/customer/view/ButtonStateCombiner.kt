/*
 * Maps four latest stream values to one ButtonState through unchecked casts. The first and fourth
 * must be Booleans, the second a Mode and the third an Option of Geocode, or the casts fail at
 * runtime.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.model.Geocode
import io.reactivex.functions.Function4

/**
 * Combines loading, mode, selected geocode and cleared-text state into the button state.
 * A geocode with a warning in edit mode shows an error.
 */
class ButtonStateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        // Checks run in order, so loading outranks cleared text, and both outrank the mode check.
        return when {
            t1 as Boolean -> AddressSelectionViewModelImpl.ButtonState.LOADING
            t4 as Boolean -> AddressSelectionViewModelImpl.ButtonState.EMPTY
            else -> when (t2 as AddressSelectionViewModelImpl.Mode) {
                // Example: not loading, not cleared, EDIT with a geocode whose warning is present
                // gives ERROR. An empty Option gives NORMAL.
                AddressSelectionViewModelImpl.Mode.EDIT -> (t3 as Option<Geocode>)
                    .fold({ AddressSelectionViewModelImpl.ButtonState.NORMAL }) {
                        it.warning.fold({
                            AddressSelectionViewModelImpl.ButtonState.NORMAL
                        }, {
                            AddressSelectionViewModelImpl.ButtonState.ERROR
                        })
                    }
                else -> AddressSelectionViewModelImpl.ButtonState.NORMAL
            }
        } as R
    }
}
