/*
 * Accepts Unit and does nothing, acting as a no-op Unit consumer.
 */
package ca.lorsazo.customer.features.home.ui.header

object UnitSink : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
