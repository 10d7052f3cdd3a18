package ca.lorsazo.customer.rewardsold.challenge.delegates

/**
 * The button a challenge screen was opened from.
 */
enum class ChallengeSource {
    START_YOUR_CHALLENGE_BUTTON_RESTAURANTS
}
