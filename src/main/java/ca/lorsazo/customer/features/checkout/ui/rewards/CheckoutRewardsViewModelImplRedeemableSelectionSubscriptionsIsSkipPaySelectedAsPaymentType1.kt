/*
 * Maps PaymentDetails to its isSkipPaySelectedAsPaymentType flag, so a stream of payment details
 * can be read as a Boolean stream; it is stateless and shared through INSTANCE.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import ca.lorsazo.customer.features.checkout.model.PaymentDetails
import kotlin.jvm.internal.Lambda

internal class CheckoutRewardsViewModelImplRedeemableSelectionSubscriptionsIsSkipPaySelectedAsPaymentType1 : Lambda<Boolean>(1),
    Function1<PaymentDetails, Boolean> {

    override fun invoke(it: PaymentDetails): Boolean {
        return it.isSkipPaySelectedAsPaymentType
    }

    companion object {
        @JvmField
        val INSTANCE = CheckoutRewardsViewModelImplRedeemableSelectionSubscriptionsIsSkipPaySelectedAsPaymentType1()
    }
}
