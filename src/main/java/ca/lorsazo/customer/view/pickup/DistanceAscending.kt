/*
 * Orders values by the Int first element of a Tuple3, smallest first.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple3

class DistanceAscending<T> : Comparator<T> {
    /**
     * Both arguments must be a Tuple3 with an Int first element, or the cast throws.
     */
    override fun compare(o1: T, o2: T): Int =
        (o1 as Tuple3<Int,*,*>).a.compareTo((o2 as Tuple3<Int,*,*>).a)
}
