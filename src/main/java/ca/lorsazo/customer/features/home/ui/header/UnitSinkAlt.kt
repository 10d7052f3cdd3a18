/*
 * Consumes a Unit value and returns without side effects, a no-op.
 */
package ca.lorsazo.customer.features.home.ui.header

object UnitSinkAlt : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
