package ca.lorsazo.customer.model

// Unknown review scores fall back to POSITIVE
enum class ReviewScore {
    POSITIVE,
    NEGATIVE;

    companion object {
        /**
         * valueOf is exact and case-sensitive, so "positive" also yields POSITIVE.
         */
        fun safeLookup(score: String) = runCatching {
            valueOf(score)
        }.getOrDefault(POSITIVE)
    }
}
