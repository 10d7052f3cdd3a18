/*
 * Accepts a Boolean and drops it, returning Unit for either value.
 */
package ca.lorsazo.customer.features.home.ui.home

internal object IgnoreBoolean : Function1<Boolean, Unit> {
    override fun invoke(z: Boolean) {
    }
}
