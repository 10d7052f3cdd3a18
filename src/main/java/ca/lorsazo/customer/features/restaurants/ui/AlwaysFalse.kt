/*
 * Predicate on a Boolean that ignores its input and always returns false.
 */
package ca.lorsazo.customer.features.restaurants.ui

internal object AlwaysFalse : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = false
}
