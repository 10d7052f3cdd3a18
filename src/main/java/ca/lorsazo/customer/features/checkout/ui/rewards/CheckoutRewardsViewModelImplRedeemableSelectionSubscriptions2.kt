/*
 * A predicate on a (RewardsOptionLevel, Boolean) pair that ignores the level and returns true only
 * when the flag is false; for example, (FIRST, false) gives true and (FIRST, true) gives false.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions2 : Lambda<Boolean>(1),
    Function1<Pair<RewardsOptionLevel, Boolean>, Boolean> {

    override fun invoke(it: Pair<RewardsOptionLevel, Boolean>): Boolean {
        return !it.second
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions2()
    }
}
