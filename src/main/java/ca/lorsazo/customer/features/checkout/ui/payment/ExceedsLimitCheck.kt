/*
 * Returns true only for values above 110, so 110 passes.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object ExceedsLimitCheck : (Int) -> Boolean {
    override fun invoke(
            it: Int
    ): Boolean = it > 110
}
