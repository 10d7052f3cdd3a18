/*
 * Accepts a Boolean and discards it, so invoking it does nothing.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object HeaderBooleanSink : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
