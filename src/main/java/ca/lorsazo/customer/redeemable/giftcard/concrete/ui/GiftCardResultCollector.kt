/*
 * Turns each gift-card redemption result from a flow into an update of the view model's observable
 * result, recording the redemption analytics event only on success.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.ui

import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult
import kotlinx.coroutines.flow.FlowCollector

internal class GiftCardResultCollector(
    private val viewModel: GiftCardViewModel,
) : FlowCollector<GCResult> {

    override suspend fun emit(result: GCResult) {
        when (result) {
            is GCResult.Failure -> viewModel.giftCardResult.value = GCResult.Failure(result.giftCardError)
            is GCResult.Loading -> viewModel.giftCardResult.value = GCResult.Loading
            is GCResult.Success -> {
                // Tracking runs before the value is set, so any observer reacting to Success does
                // so after the event is recorded.
                viewModel.giftCardAnalytics.trackGiftCardRedeemed()
                viewModel.giftCardResult.value = GCResult.Success(result.giftCardResponse)
            }
        }
    }
}
