/*
 * Negates the Boolean second element of a pair; the first element can be of any type.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object SecondFlagInverter : (Pair<*, Boolean>) -> Boolean {
        override fun invoke(tuple: Pair<*, Boolean>): Boolean {
            val (_, value) = tuple
            return !value
        }
    }
