/*
 * Combines four inputs into the confirm button's state, checked in a fixed priority: loading
 * first, then empty, then a warning check in EDIT mode, and otherwise NORMAL.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.ButtonState
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Function4

private class ButtonStateCombiner<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R = when {
        t1 as Boolean -> ButtonState.LOADING
        t4 as Boolean -> ButtonState.EMPTY
        // In EDIT mode only a Some geocode with a non-null warning gives ERROR. For example,
        // loading false, empty false, EDIT and Some with a null warning gives NORMAL, as does
        // None.
        t2 as Mode == Mode.EDIT -> when (val options = t3 as Option<Geocode>) {
            is None, is Some -> when {
                options is Some && options.t.warning != null -> ButtonState.ERROR
                else -> ButtonState.NORMAL
            }
        }
        else -> ButtonState.NORMAL
    } as R
}
