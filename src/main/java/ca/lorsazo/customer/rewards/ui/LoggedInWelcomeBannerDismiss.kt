/*
 * Hides the welcome banner by clearing its shared state first, then marks the WELCOME_BANNER
 * message as read through the UI model.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.runtime.MutableState

import ca.lorsazo.customer.rewards.model.messages.RewardsMessagesType

internal class LoggedInWelcomeBannerDismiss(private val uiModel: IRewardsUiModel, private val showWelcomeBanner: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showWelcomeBanner.value = false
        uiModel.readMessage(RewardsMessagesType.WELCOME_BANNER)
    }
}
