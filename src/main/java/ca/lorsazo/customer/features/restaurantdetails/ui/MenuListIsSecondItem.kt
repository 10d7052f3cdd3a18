/*
 * A predicate that is true only when the value is exactly 1.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object MenuListIsSecondItem : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return value == 1
    }
}
