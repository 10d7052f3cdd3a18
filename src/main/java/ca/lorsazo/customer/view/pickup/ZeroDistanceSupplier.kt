/*
 * Supplies a constant 0f each time it is invoked.
 */
package ca.lorsazo.customer.view.pickup

object ZeroDistanceSupplier : () -> Float {
    override fun invoke(): Float {
        return 0f
    }
}
