/*
 * safeLookup matches exact constant names; any other string, such as "negative", falls back to
 * POSITIVE.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.Either
import common.extensions.catch

enum class ReviewScore {
    POSITIVE, NEGATIVE;

    companion object {
        fun safeLookup(score: String): ReviewScore =
            Either.catch { valueOf(score) }.fold({ POSITIVE }, { it })
    }
}
