package ca.lorsazo.customer.features.challenges.model

// Status of a challenge
internal enum class ChallengeStatus{
    /**
     * Declaration order sets ordinals, so reordering changes any ordinal-based comparison or sort.
     */
    COMPLETED,
    EXPIRED,
    ONGOING
}
