package ca.lorsazo.customer.orderreview.api.domain.model

import types.Either
import types.getOrElse
import arrow.core.getOrElse

enum class OrderReviewScore {
    POSITIVE, NEGATIVE;

    /**
     * valueOf is case-sensitive, so "positive" also ends up as POSITIVE through the catch.
     */
    companion object {
        // Unknown score names fall back to POSITIVE
        fun safeLookup(score: String): OrderReviewScore = Either.catch { OrderReviewScore.valueOf(score) }.getOrElse(OrderReviewScore.POSITIVE)
    }
}
