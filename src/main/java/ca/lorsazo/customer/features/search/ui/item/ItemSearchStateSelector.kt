package ca.lorsazo.customer.features.search.ui.item

import io.reactivex.functions.BiFunction

/**
 * Picks the latest ItemSearchState, ignoring the triggering event value.
 */
internal class ItemSearchStateSelector<T> : BiFunction<T, ItemSearchState, ItemSearchState> {
    /**
     * The type parameter lets any trigger stream reuse this; t is never read.
     */
    override fun apply(t: T & Any, state: ItemSearchState): ItemSearchState = state
}
