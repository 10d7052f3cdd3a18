/*
 * True only when the flag is true and the list is non-empty; for example, (true, []) gives false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object AddressSelectionViewModelImplHasEntries : Function1<Pair<Boolean?, List<*>?>, Boolean> {
    override fun invoke(pair: Pair<Boolean?, List<*>?>): Boolean {
        val first = pair.first
        val second = pair.second
        // A null flag throws here, while a null list throws only when the flag is true.
        return if (first!!) {
            second!!.isNotEmpty()
        } else {
            false
        }
    }
}
