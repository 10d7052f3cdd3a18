/*
 * Computes a vertical offset that is zero while chat height is zero, otherwise scroll minus safe
 * area height, capped at zero.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple5

private object TranslationYCalculator : io.reactivex.functions.Function<Tuple5<Int, Int, Int, Int, Int>, Float> {

    private val zero = 0.0f

    override fun apply(result: Tuple5<Int, Int, Int, Int, Int>): Float {
        // Only the first, second and fourth values are read; the third is skipped and the fifth is
        // never bound.
        val (scroll, chatHeight, _, safeAreaHeight) = result
        return when (chatHeight) {
            // Otherwise, for scroll 40 and safe area 100 the result is -60.0, while scroll 150
            // gives 0.0.
            0    -> zero
            else -> (scroll - safeAreaHeight).coerceAtMost(0).toFloat()
        }
    }
}
