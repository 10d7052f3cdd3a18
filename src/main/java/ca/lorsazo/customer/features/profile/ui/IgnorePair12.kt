/*
 * Takes any pair and returns Unit without reading the pair.
 */
package ca.lorsazo.customer.features.profile.ui

import kotlin.Pair

internal object IgnorePair12 : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
    }
}
