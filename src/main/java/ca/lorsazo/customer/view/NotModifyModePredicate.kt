/*
 * Tests true for any Mode other than MODIFY, and false for MODIFY itself.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Predicate

internal object NotModifyModePredicate : Predicate<Mode> {
    override fun test(it: Mode) = it != Mode.MODIFY
}
