package ca.lorsazo.customer.features.profile.ui

import kotlin.Pair

// True while either of the two content states is refreshing.
internal object IsRefreshingPair : (Pair<ContentState, ContentState>) -> Boolean {
    override fun invoke(pair: Pair<ContentState, ContentState>): Boolean {
        // Matched by type on each side. Every pair without a Refreshing element gives false.
        return pair.component1() is ContentState.Refreshing || pair.component2() is ContentState.Refreshing
    }
}
