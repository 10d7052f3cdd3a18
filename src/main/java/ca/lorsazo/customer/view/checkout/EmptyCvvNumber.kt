/*
 * Supplies an empty string each time it is invoked, used as the CVV number.
 */
package ca.lorsazo.customer.view.checkout

object EmptyCvvNumber : () -> String {
    override fun invoke() = ""
}
