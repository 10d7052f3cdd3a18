/*
 * Tests true for MODIFY and false for every other Mode value.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Predicate

internal object ModifyModePredicate : Predicate<Mode> {
    override fun test(it: Mode) = it == Mode.MODIFY
}
