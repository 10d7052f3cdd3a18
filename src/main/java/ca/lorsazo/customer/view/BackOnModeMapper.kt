/*
 * Maps every emitted Mode to the Back navigation event, whichever mode arrived.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionNavigation.Back
import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Function

internal object BackOnModeMapper : Function<Mode, Back> {
    override fun apply(it: Mode) = Back
}
