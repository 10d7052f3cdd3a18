/*
 * Compares Tuple3 values by the open state of their middle RestaurantSummary element.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple3

import ca.lorsazo.customer.model.RestaurantSummary

// Open restaurants sort before closed ones.
class OpenDescending<T> : Comparator<T> {
    /**
     * Swapping the arguments makes true sort first. Equal states give 0, so a stable sort keeps
     * their prior order.
     */
    override fun compare(o1: T, o2: T): Int =
        ((o2 as Tuple3<*,RestaurantSummary,*>).b).isOpen
            .compareTo(((o1 as Tuple3<*,RestaurantSummary,*>).b).isOpen)
}
