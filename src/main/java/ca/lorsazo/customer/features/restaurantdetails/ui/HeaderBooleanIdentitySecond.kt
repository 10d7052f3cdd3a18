/*
 * A second identity function for Booleans that returns its argument as given.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object HeaderBooleanIdentitySecond : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
