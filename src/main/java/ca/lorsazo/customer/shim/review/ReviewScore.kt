/*
 * Two possible review scores; safeLookup turns any name that is not a constant into POSITIVE
 * instead of throwing.
 */
package ca.lorsazo.customer.shim.review

enum class ReviewScore {

    POSITIVE,
    NEGATIVE;

    companion object {

        fun safeLookup(score: String): ReviewScore {
            return kotlin.runCatching { ReviewScore.valueOf(score) }
                .getOrElse { POSITIVE }
        }
    }
}
