/*
 * Returns its Boolean argument unchanged, wherever a Boolean-to-Boolean function is required.
 */
package ca.lorsazo.customer.features.home.ui.header

object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean = value
}
