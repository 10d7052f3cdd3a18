/*
 * Binds a UI model so that each call forwards to its history-only reload.
 */
package ca.lorsazo.customer.rewards.ui

internal class LoggedInReloadHistory(private val uiModel: IRewardsUiModel) : () -> Unit {
    override fun invoke() {
        uiModel.reloadOnlyHistoryData()
    }
}
