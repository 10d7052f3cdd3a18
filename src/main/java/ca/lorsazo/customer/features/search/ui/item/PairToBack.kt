/*
 * Maps any pair, ignoring its contents, to the single back-navigation event.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object PairToBack : (Pair<*, *>) -> ItemSearchViewNavigation.Back {
    override fun invoke(it: Pair<*, *>): ItemSearchViewNavigation.Back {
        return ItemSearchViewNavigation.Back
    }
}
