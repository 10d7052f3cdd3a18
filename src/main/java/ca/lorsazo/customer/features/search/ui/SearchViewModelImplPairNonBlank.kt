/*
 * Lets a pair through when its string is empty or its flag is true.
 */
package ca.lorsazo.customer.features.search.ui

import kotlin.Pair

private object SearchViewModelImplPairNonBlank : Function1<Pair<String, Boolean>, Boolean> {

    override fun invoke(pair: Pair<String, Boolean>): Boolean =
            pair.first.isEmpty() || pair.second

}
