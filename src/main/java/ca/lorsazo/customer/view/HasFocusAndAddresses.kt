/*
 * True only when the pair's flag is set and its address list is non-empty.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.AddressEntry
import io.reactivex.functions.Function
import kotlin.Pair

internal object HasFocusAndAddresses : Function<Pair<Boolean, List<AddressEntry>>, Boolean> {
    override fun apply(it: Pair<Boolean, List<AddressEntry>>) =
        it.first && it.second.isNotEmpty()
}
