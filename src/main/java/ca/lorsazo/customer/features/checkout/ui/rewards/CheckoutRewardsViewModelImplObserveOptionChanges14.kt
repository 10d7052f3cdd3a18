/*
 * A predicate that is true only when a RewardsOptionLevel equals NONE; it keeps no state, so the
 * single shared INSTANCE serves every caller.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplObserveOptionChanges14 : Lambda<Boolean>(1), Function1<RewardsOptionLevel, Boolean> {

    override fun invoke(it: RewardsOptionLevel): Boolean {
        return it == RewardsOptionLevel.NONE
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplObserveOptionChanges14()
    }
}
