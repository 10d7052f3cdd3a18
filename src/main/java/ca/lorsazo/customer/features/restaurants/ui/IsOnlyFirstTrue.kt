/*
 * True only for (true, false, false): the first flag set, the other two clear.
 */
package ca.lorsazo.customer.features.restaurants.ui

internal object IsOnlyFirstTrue : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(p1: Triple<Boolean, Boolean, Boolean>): Boolean {
        val (a, b, c) = p1
        return !(b || c) && a
    }
}
