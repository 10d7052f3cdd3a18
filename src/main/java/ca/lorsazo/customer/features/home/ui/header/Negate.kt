/*
 * Returns the logical negation of its input: true becomes false, false becomes true.
 */
package ca.lorsazo.customer.features.home.ui.header

object Negate : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean = !value
}
