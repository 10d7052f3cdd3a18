/*
 * Supplies an empty string each time it is invoked, used as the fallback CVV.
 */
package ca.lorsazo.customer.view.checkout

object EmptyCvvNumberFallback : () -> String {
    override fun invoke() = ""
}
