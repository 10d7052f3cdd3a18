/*
 * A function reference bound to obj that maps a RewardsRedeemOption to its RewardsOptionLevel
 * through getRewardsOptionLevelByRedeemOption, so its input and output types are the reverse of
 * the getRedeemableOption reference.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions6(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    CheckoutRewardsViewModelImpl::class.java,
    "getRewardsOptionLevelByRedeemOption",
    "getRewardsOptionLevelByRedeemOption(Lca/lorsazo/customer/rewardsold/rewards/model/RewardsRedeemOption;)Lca/lorsazo/customer/rewardsold/rewards/model/RewardsOptionLevel;",
    0
), Function1<RewardsRedeemOption, RewardsOptionLevel> {

    override fun invoke(p0: RewardsRedeemOption): RewardsOptionLevel {
        // The bound receiver must be a CheckoutRewardsViewModelImpl, or this cast throws
        // ClassCastException.
        return (this.receiver as CheckoutRewardsViewModelImpl).getRewardsOptionLevelByRedeemOption(p0)
    }
}
