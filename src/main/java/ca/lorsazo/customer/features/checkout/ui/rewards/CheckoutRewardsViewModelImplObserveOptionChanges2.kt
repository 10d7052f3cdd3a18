/*
 * A predicate that is true only when a RewardsOptionLevel equals FIRST; being stateless, its one
 * shared INSTANCE can be used by any subscription.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplObserveOptionChanges2 : Lambda<Boolean>(1), Function1<RewardsOptionLevel, Boolean> {

    override fun invoke(it: RewardsOptionLevel): Boolean {
        return it == RewardsOptionLevel.FIRST
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplObserveOptionChanges2()
    }
}
