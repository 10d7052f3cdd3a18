package ca.lorsazo.customer.rewards.delegates

/**
 * Provide Business logic and configuration of the Rewards module
 */
internal interface IRewardsConfigDelegate {
    /**
     * Is the rewards membership enabled ?
     */
    fun isMembershipEnabled(): Boolean
}
