/*
 * Function that accepts any pair, ignores both elements and does nothing.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Pair

internal object IgnorePair10 : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
    }
}
