/*
 * Binds a UI model so that each call forwards to its rewards-only reload.
 */
package ca.lorsazo.customer.rewards.ui

internal class LoggedInReloadRewards(private val uiModel: IRewardsUiModel) : () -> Unit {
    override fun invoke() {
        uiModel.reloadOnlyRewardsData()
    }
}
