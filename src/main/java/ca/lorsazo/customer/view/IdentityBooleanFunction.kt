/*
 * Returns its boolean argument unchanged, for places that need a boolean function.
 */
package ca.lorsazo.customer.view

internal object IdentityBooleanFunction : (Boolean) -> Boolean {
    override fun invoke(b: Boolean) = b
}
