package ca.lorsazo.customer.view

import arrow.core.Tuple5

private object HeaderHeightCalculator : io.reactivex.functions.Function<Tuple5<Int, Int, Int, Int, Int>, Int> {

    override fun apply(result: Tuple5<Int, Int, Int, Int, Int>): Int {
        // Order follows the tuple; expanded 300, scroll 100, chat 40, offset 0 gives 240.
        val (scroll, chatHeight, collapsedHeight, expandedHeight, pushHeaderOffset) = result
        // Shrinks with the scroll, kept between the collapsed and expanded heights
        return (expandedHeight - scroll)
            .let { (it + chatHeight + pushHeaderOffset).coerceAtLeast(collapsedHeight) }
            .coerceAtMost(expandedHeight)
    }
}
