/*
 * A reusable no-argument predicate that returns true on every call.
 */
package ca.lorsazo.customer.features.restaurants.ui

private object AlwaysTrue : () -> Boolean {
    override operator fun invoke() = true
}
