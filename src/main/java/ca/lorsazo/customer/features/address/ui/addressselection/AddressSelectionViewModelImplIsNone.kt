/*
 * Tests whether an Option holds nothing: true for None, false for any Some.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Option

internal object AddressSelectionViewModelImplIsNone : Function1<Option<*>, Boolean> {
    override fun invoke(it: Option<*>): Boolean {
        return it.isEmpty()
    }
}
