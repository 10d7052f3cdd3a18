/*
 * Projects a (RewardsOptionLevel, Boolean) pair down to its level and drops the flag; for example,
 * (SECOND, true) gives SECOND.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions3 : Lambda<RewardsOptionLevel>(1),
    Function1<Pair<RewardsOptionLevel, Boolean>, RewardsOptionLevel> {

    override fun invoke(it: Pair<RewardsOptionLevel, Boolean>): RewardsOptionLevel {
        return it.first
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions3()
    }
}
