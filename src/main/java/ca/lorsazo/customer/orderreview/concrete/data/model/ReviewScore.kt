/*
 * Two-value score enum whose safeLookup resolves a name into OrderReviewScore, not ReviewScore,
 * returning POSITIVE whenever valueOf throws.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model

import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewScore

enum class ReviewScore {
    POSITIVE, NEGATIVE;

    companion object {

        fun safeLookup(score: String): OrderReviewScore = try {
            OrderReviewScore.valueOf(score)
        } catch (error: Throwable) {
            OrderReviewScore.POSITIVE
        }
    }
}
