/*
 * Two values that identify where a challenge screen came from.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

enum class ChallengeScreenOrigin {
    CHALLENGES_BANNER,
    REWARDS_CHALLENGES
}
