/*
 * Maps any Unit signal to an empty string, ignoring its input.
 */
package ca.lorsazo.customer.features.order.ui.history

internal object EmptyString : (Unit) -> String {
    override fun invoke(p1: Unit) = ""
}
