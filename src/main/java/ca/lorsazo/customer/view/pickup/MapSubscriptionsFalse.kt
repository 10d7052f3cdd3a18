/*
 * Returns a constant false on every call and takes no input.
 */
package ca.lorsazo.customer.view.pickup

internal object MapSubscriptionsFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
