/*
 * Handles each eligible-card list by subscribing to the view model's paymentSelectorStubRelay with
 * a CompareCardSelectionInnerLambda bound to that list.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import io.reactivex.rxkotlin.plusAssign

private class CompareCardSelectionLambda(
    private val viewModel: CheckoutPaymentFooterViewModelImpl,
) : Function1<List<EligibleCard>, Unit> {
    override fun invoke(eligibleCardList: List<EligibleCard>) {
        // The subscription is added to viewModel.disposables, so it is disposed together with the
        // view model's other subscriptions.
        viewModel.disposables += viewModel
            .paymentSelectorStubRelay
            .subscribe(CompareCardSelectionInnerLambda(eligibleCardList, viewModel)::invoke)
    }
}
