/*
 * Combines an option's status, its checked flag and the rewards checkout availability into a
 * CheckoutRedeemableOptionState whose string list is always empty.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.features.checkout.ui.util.isAvailable
import ca.lorsazo.customer.features.checkout.ui.util.isEnabled
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptionStatus
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplObserveOptionChanges15 : Lambda<CheckoutRedeemableOptionState>(1),
    Function1<Triple<RewardsRedeemOptionStatus, Boolean?, RewardsCheckoutAvailability>, CheckoutRedeemableOptionState> {

    override fun invoke(it: Triple<RewardsRedeemOptionStatus, Boolean?, RewardsCheckoutAvailability>): CheckoutRedeemableOptionState {
        val (optionStatus, checked, availability) = it
        val companion: CheckoutRedeemableOptionState.Companion = CheckoutRedeemableOptionState.Companion
        val list: List<String> = emptyList()
        // Enabled only when isEnabled() on the status and isAvailable() on the availability both
        // return true, so an enabled status paired with unavailable checkout gives false.
        val enabled = optionStatus.status.isEnabled() && availability.isAvailable()
        // checked!! throws NullPointerException when the Triple's middle value is null, so callers
        // must supply a non-null flag.
        return companion.create(enabled, checked!!, list)
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplObserveOptionChanges15()
    }
}
