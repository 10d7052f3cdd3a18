/*
 * Accepts Unit and returns Unit, doing nothing with its input.
 */
package ca.lorsazo.customer.features.order.data

internal object UnitConsumer : Function1<Unit, Unit> {
    override fun invoke(it: Unit) = Unit
}
