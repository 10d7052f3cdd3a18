/*
 * Turns a Boolean pair into a two-element list, with the first element followed by the second.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object PairToList : (Pair<Boolean, Boolean>) -> List<Boolean> {
    override fun invoke(pair: Pair<Boolean, Boolean>) =
        listOf(pair.first, pair.second)
}
