/*
 * Boolean function that returns the logical negation of its argument.
 */
package ca.lorsazo.customer.features.profile.ui

internal object NegateBoolean : (Boolean) -> Boolean {
    override fun invoke(bool: Boolean): Boolean {
        return !bool
    }
}
