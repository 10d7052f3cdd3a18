/*
 * Lets every Mode through except MODIFY, which it filters out.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.Predicate

internal object NotModifyModeFilter : Predicate<Mode> {
    override fun test(it: Mode) = it != Mode.MODIFY
}
