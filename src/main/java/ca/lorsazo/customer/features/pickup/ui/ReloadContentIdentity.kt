/*
 * Returns the boolean input unchanged, so it serves as a pass-through predicate.
 */
package ca.lorsazo.customer.features.pickup.ui

internal object ReloadContentIdentity: Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean) = value
}
