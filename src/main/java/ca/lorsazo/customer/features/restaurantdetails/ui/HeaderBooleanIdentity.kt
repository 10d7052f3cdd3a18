/*
 * Returns its Boolean argument unchanged, as a reusable (Boolean) -> Boolean function.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object HeaderBooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
