/*
 * Maps any Unit signal to the constant true, ignoring its input.
 */
package ca.lorsazo.customer.features.order.ui.history

internal object UnitToTrue : (Unit) -> Boolean {
    override fun invoke(p1: Unit) = true
}
