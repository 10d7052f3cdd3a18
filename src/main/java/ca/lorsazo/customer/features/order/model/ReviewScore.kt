package ca.lorsazo.customer.features.order.model

import types.Either

enum class ReviewScore {
    POSITIVE, NEGATIVE;

    companion object {
        /**
         * Unknown or differently cased names default to POSITIVE instead of throwing.
         */
        fun safeLookup(score: String): ReviewScore =
            Either.catch { valueOf(score) }.fold({ POSITIVE }, { it })
    }
}
