/*
 * True only for strictly positive values, so zero and negatives are rejected.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object PositiveIndexFilter : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return value > 0
    }
}
