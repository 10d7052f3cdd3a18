/*
 * Returns the pair's second Boolean, throwing NullPointerException when that value is null.
 */
package ca.lorsazo.customer.features.home.ui.header

import kotlin.Pair

object SecondBooleanAlt : (Pair<Unit, Boolean?>) -> Boolean {
    override fun invoke(pair: Pair<Unit, Boolean?>): Boolean = pair.second!!
}
