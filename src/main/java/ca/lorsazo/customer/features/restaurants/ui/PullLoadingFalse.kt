/*
 * Maps any Boolean input to false, discarding the incoming value.
 */
package ca.lorsazo.customer.features.restaurants.ui

internal object PullLoadingFalse : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = false
}
