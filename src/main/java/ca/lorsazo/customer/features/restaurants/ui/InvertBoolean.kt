/*
 * Negates its Boolean input: true gives false, false gives true.
 */
package ca.lorsazo.customer.features.restaurants.ui

internal object InvertBoolean : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = !p1
}
