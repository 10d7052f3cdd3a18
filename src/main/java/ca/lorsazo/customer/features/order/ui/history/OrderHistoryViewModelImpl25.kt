/*
 * Maps every Unit event to false, whatever it receives.
 */
package ca.lorsazo.customer.features.order.ui.history

internal object LaunchPayPalMapper : (Unit) -> Boolean {

    override fun invoke(it: Unit): Boolean {
        return false
    }
}
