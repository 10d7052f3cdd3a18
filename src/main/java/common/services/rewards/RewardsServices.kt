/*
 * Declares loading rewards availability from a config response, and checkout availability from
 * checkout params.
 */
package common.services.rewards

interface RewardsServices {
    fun loadRewardsConfig(
        data: RewardsConfigResponse
    ): RewardsAvailability

    fun loadRewardsAtCheckout(
        rewardsCheckoutParams: RewardsCheckoutParams
    ): RewardsCheckoutAvailability
}
