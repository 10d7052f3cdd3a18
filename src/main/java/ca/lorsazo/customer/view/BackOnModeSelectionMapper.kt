/*
 * Emits the Back navigation event for each Mode it receives, whatever its value.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionNavigation.Back
import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Function

internal object BackOnModeSelectionMapper : Function<Mode, Back> {
    override fun apply(it: Mode) = Back
}
