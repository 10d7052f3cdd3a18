/*
 * Supplies an empty string every time it is invoked.
 */
package ca.lorsazo.customer.view.checkout

internal object EmptyStringProvider : () -> String {
    override fun invoke(): String {
        return ""
    }
}
