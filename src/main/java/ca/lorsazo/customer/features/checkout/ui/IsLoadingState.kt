/*
 * Reports whether a RewardsConfigState is the Loading case by a type check, so any other subtype
 * yields false whatever its contents.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.rewardsold.rewards.data.RewardsConfigState
import kotlin.jvm.internal.Lambda

internal class IsLoadingState : Lambda<Boolean>(1), Function1<RewardsConfigState, Boolean> {

    override fun invoke(rewardsConfigState: RewardsConfigState): Boolean {
        return rewardsConfigState is RewardsConfigState.Loading
    }

    companion object {
        @JvmField
        val INSTANCE = IsLoadingState()
    }
}
