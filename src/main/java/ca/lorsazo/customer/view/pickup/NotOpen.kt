/*
 * Zero-argument function that returns false each time it is called.
 */
package ca.lorsazo.customer.view.pickup

internal object NotOpen : () -> Boolean {
    override fun invoke(): Boolean = false
}
