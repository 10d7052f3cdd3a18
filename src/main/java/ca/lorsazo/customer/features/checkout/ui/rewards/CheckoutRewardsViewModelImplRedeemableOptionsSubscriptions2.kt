/*
 * A predicate that is true only when a RewardsOptionLevel equals NONE; it keeps no state, so the
 * shared INSTANCE is reused across subscriptions.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableOptionsSubscriptions2 : Lambda<Boolean>(1), Function1<RewardsOptionLevel, Boolean> {

    override fun invoke(it: RewardsOptionLevel): Boolean {
        return it == RewardsOptionLevel.NONE
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableOptionsSubscriptions2()
    }
}
