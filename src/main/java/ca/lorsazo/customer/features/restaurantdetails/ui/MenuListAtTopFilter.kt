/*
 * True only for 0, which the menu scroller receives as the idle scroll state.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object MenuListAtTopFilter : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return value == 0
    }
}
