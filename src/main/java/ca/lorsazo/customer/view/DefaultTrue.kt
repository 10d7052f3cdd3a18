/*
 * Function that always yields true, used as a fallback default.
 */
package ca.lorsazo.customer.view

internal object DefaultTrue : () -> Boolean {
    override fun invoke() = true
}
