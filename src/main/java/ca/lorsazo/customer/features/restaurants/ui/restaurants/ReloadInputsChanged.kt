/*
 * A predicate over a pair of pairs that returns true when the two inner Tuple2 values are not
 * equal.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

private object ReloadInputsChanged :
    (Tuple2<Tuple2<*, *>, Tuple2<*, *>>) -> Boolean {
    override fun invoke(v: Tuple2<Tuple2<*, *>, Tuple2<*, *>>) = v.a != v.b
}
