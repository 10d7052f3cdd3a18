/*
 * Returns the pair's second Boolean; a null second value throws NullPointerException there.
 */
package ca.lorsazo.customer.features.home.ui.header

import kotlin.Pair

object SecondBoolean : (Pair<Unit, Boolean?>) -> Boolean {
    override fun invoke(pair: Pair<Unit, Boolean?>): Boolean = pair.second!!
}
