/*
 * Handles each PaymentSelectorStub by setting the view model's switchPaymentButtonVisibilityFlow
 * from a lookup of the stub's cardId in the captured eligible-card list.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentSelectorStub

internal class CompareCardSelectionInnerLambda(
    private val eligibleCardList: List<EligibleCard>,
    private val viewModel: CheckoutPaymentFooterViewModelImpl,
) : Function1<PaymentSelectorStub, Unit> {
    override fun invoke(stub: PaymentSelectorStub) {
        // True when at least one EligibleCard shares the stub's cardId. An empty list always gives
        // false.
        viewModel.switchPaymentButtonVisibilityFlow.value =
            eligibleCardList
                .filter { it.cardId == stub.cardId }
                .isNotEmpty()
    }
}
