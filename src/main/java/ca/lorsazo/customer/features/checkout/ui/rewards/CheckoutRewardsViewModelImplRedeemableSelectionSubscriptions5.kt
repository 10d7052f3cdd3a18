/*
 * A function reference bound to the object passed as obj, which hands each RewardsRedeemOption to
 * CheckoutPaymentManager.setSkipRewards and returns Unit.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptions5(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    CheckoutPaymentManager::class.java,
    "setSkipRewards",
    "setSkipRewards(Lca/lorsazo/customer/rewardsold/rewards/model/RewardsRedeemOption;)V",
    0
), Function1<RewardsRedeemOption, Unit> {

    /**
     * The bound receiver must be a CheckoutPaymentManager, or the cast inside this method throws
     * ClassCastException.
     */
    override fun invoke(p0: RewardsRedeemOption) {
        (this.receiver as CheckoutPaymentManager).setSkipRewards(p0)
    }
}
