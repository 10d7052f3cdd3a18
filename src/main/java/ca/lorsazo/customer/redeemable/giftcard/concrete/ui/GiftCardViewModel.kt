/*
 * Starts gift-card redemption by collecting the use case's result flow in viewModelScope and
 * passing each result to a collector that writes it back into this view model.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.ui

import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.redeemable.giftcard.concrete.analytics.IGiftCardAnalyticsDelegate
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardUserDataProvider
import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.usecase.RedeemGiftCardUseCase
import kotlinx.coroutines.launch

internal class GiftCardViewModel(
    val redeemGiftCardUseCase: RedeemGiftCardUseCase,
    val userDataProvider: IGiftCardUserDataProvider,
    val giftCardAnalytics: IGiftCardAnalyticsDelegate,
) : IGiftCardViewModel() {

    /**
     * Read on each call, so the value reflects the provider's current credits and may be null.
     */
    override fun getUserSkipCredit() = userDataProvider.customerCurrentCredits

    override fun redeemGiftCard(string: String) {
        // Each call launches its own collection, so overlapping calls both write to the same
        // result; clearing the view model cancels them.
        viewModelScope.launch {
            redeemGiftCardUseCase.invoke(string).collect(
                GiftCardResultCollector(
                    viewModel = this@GiftCardViewModel,
                )
            )
        }
    }
}
