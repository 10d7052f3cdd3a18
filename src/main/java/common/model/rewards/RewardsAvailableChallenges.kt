/*
 * Summary of available challenges: an unread count plus an optional featured challenge.
 */
package common.model.rewards

data class RewardsAvailableChallenges(
    val unreadChallengesCount: Int,
    val featuredChallenge: RewardsChallenge?
)
