/*
 * Flattens a Triple of a Tuple5, a Tuple6 and an Option into one Tuple7. The five Tuple5 elements
 * are spread out, followed by the Tuple6 and the Option kept whole.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Option
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.Tuple7
import kotlin.Triple

private object ViewItemsTupler : (Triple<*, *, *>) -> Tuple7<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each Triple element must have its cast type, or a ClassCastException is thrown.
     */
    override fun invoke(t: Triple<*, *, *>) = (t.first as Tuple5<*, *, *, *, *>).let { first ->
        val second = t.second as Tuple6<*, *, *, *, *, *>
        val third = t.third as Option<*>
        Tuple7(first.first, first.second, first.third, first.fourth, first.fifth, second, third)
    }
}
