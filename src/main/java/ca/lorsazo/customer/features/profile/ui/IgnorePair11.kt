/*
 * Pair-consuming function with an empty body; the argument is discarded.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Pair

internal object IgnorePair11 : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
    }
}
