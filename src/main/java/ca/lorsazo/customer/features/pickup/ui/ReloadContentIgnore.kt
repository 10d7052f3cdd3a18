/*
 * Accepts a boolean and does nothing with it, acting as a no-op consumer.
 */
package ca.lorsazo.customer.features.pickup.ui

internal object ReloadContentIgnore: Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
