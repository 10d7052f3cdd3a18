/*
 * Extracts the disabled reason from a RewardsCheckoutAvailability as an arrow Option.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.rewardsold.rewards.model.DisabledReason
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableOptionsSubscriptions4 : Lambda<Option<DisabledReason>>(1),
    Function1<RewardsCheckoutAvailability, Option<DisabledReason>> {

    override fun invoke(availability: RewardsCheckoutAvailability): Option<DisabledReason> {
        // A Disabled value gives Some(reason), while every other kind, Available included, gives
        // None, so downstream code can react to a reason without repeating the type check.
        return if (availability is RewardsCheckoutAvailability.Disabled) Some(availability.reason) else None
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableOptionsSubscriptions4()
    }
}
