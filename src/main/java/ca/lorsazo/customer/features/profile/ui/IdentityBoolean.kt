/*
 * Boolean function that returns its argument unchanged, for stream mapping.
 */
package ca.lorsazo.customer.features.profile.ui

internal object IdentityBoolean : (Boolean) -> Boolean {
    override fun invoke(bool: Boolean): Boolean {
        return bool
    }
}
