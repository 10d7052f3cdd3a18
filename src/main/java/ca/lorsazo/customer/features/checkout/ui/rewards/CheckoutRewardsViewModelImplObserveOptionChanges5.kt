/*
 * A predicate that is true only when a RewardsOptionLevel equals SECOND; it has no fields, so the
 * shared INSTANCE is reused rather than created anew.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplObserveOptionChanges5 : Lambda<Boolean>(1), Function1<RewardsOptionLevel, Boolean> {

    override fun invoke(it: RewardsOptionLevel): Boolean {
        return it == RewardsOptionLevel.SECOND
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplObserveOptionChanges5()
    }
}
