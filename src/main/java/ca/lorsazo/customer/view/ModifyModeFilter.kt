/*
 * Lets a Mode through only when it equals MODIFY and drops all others.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Predicate

internal object ModifyModeFilter : Predicate<Mode> {
    override fun test(it: Mode) = it == Mode.MODIFY
}
