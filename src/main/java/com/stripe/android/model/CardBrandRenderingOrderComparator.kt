/*
 * Orders card brands ascending by their renderingOrder values; equal values compare as zero, so a
 * stable sort keeps their input order.
 */
package com.stripe.android.model

internal class CardBrandRenderingOrderComparator : Comparator<CardBrand> {
    override fun compare(
        o1: CardBrand,
        o2: CardBrand
    ): Int {
        return compareValues(
            o1.renderingOrder,
            o2.renderingOrder
        )
    }
}
