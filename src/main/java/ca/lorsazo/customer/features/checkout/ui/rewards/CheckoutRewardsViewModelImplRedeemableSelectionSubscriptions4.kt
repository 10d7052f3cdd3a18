/*
 * A function reference bound to the object passed as obj, which forwards each RewardsOptionLevel
 * to getRedeemableOption and returns the resulting RewardsRedeemOption.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions4(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    CheckoutRewardsViewModelImpl::class.java,
    "getRedeemableOption",
    "getRedeemableOption(Lca/lorsazo/customer/rewardsold/rewards/model/RewardsOptionLevel;)Lca/lorsazo/customer/rewardsold/rewards/model/RewardsRedeemOption;",
    0
), Function1<RewardsOptionLevel, RewardsRedeemOption> {

    override fun invoke(p0: RewardsOptionLevel): RewardsRedeemOption {
        // The receiver must be a CheckoutRewardsViewModelImpl, or this cast throws
        // ClassCastException.
        return (this.receiver as CheckoutRewardsViewModelImpl).getRedeemableOption(p0)
    }
}
