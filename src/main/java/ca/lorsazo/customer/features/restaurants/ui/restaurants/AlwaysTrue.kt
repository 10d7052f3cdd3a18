/*
 * Stateless shared function object; every invocation returns true.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

private object AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
