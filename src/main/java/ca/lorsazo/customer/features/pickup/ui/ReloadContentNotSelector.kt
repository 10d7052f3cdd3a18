/*
 * Negates the boolean, so true maps to false and false maps to true.
 */
package ca.lorsazo.customer.features.pickup.ui

internal object ReloadContentNotSelector: Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean) =
        !value
}
