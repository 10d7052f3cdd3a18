/*
 * Supplies an empty string each time it is invoked, used as the cash CVV.
 */
package ca.lorsazo.customer.view.checkout

object EmptyCashCvv : () -> String {
    override fun invoke() = ""
}
