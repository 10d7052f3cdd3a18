/*
 * A no-argument function that returns 2 on every call.
 */
package ca.lorsazo.customer.view.restaurantdetails

internal object ConstantTwoProvider : () -> Int {
    override fun invoke() = 2
}
