/*
 * Returns the negated integer, so 5 gives -5; Int.MIN_VALUE overflows back to itself.
 */
package ca.lorsazo.customer.rewards.ui

internal object AnimatedWelcomeBannerNegate : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
