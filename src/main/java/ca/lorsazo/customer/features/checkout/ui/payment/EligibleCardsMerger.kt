package ca.lorsazo.customer.features.checkout.ui.payment

/**
 * Moves the eligible cards to the end of the list and publishes the index of their header,
 * or -1 when there are none.
 */
internal class EligibleCardsMerger(
    private val viewModel: CheckoutPaymentViewModelImpl
) : (Pair<List<PaymentCreditCardRow>, List<PaymentCreditCardRow>?>) -> List<PaymentCreditCardRow> {

    override fun invoke(pair: Pair<List<PaymentCreditCardRow>, List<PaymentCreditCardRow>?>): List<PaymentCreditCardRow> {
        val list = pair.first.toMutableList()
        val eligibleCards = pair.second
        // Removal by referenceId keeps an eligible card from appearing twice.
        eligibleCards?.forEach { eligibleCard ->
            list.removeIf { it.referenceId == eligibleCard.referenceId }
        }
        if (!eligibleCards.isNullOrEmpty()) {
            // Index is the size after removal: 5 rows with 2 eligible gives 3.
            viewModel.eligibleCardHeaderIndexRelay.accept(list.size)
            list.addAll(eligibleCards)
        } else {
            // Null and empty eligible lists both publish -1.
            viewModel.eligibleCardHeaderIndexRelay.accept(-1)
        }
        return list
    }
}
