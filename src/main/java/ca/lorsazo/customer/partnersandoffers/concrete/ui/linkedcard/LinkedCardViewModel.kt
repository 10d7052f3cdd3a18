/*
 * Backs the linked-card screen with three boolean flags, each held in a private MutableStateFlow
 * and exposed read-only, and with a masked card number passed on to the use case. Set the number
 * through updateAlreadyMaskedCreditCardNumber before calling observeRewardsList, which clears all
 * three flags and returns the use case's rows.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import ca.lorsazo.customer.partnersandoffers.api.domain.model.CardState
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.ILinkedCardsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LinkedCardViewModel(
        private val useCase: ILinkedCardsUseCase,
) : ILinkedCardViewModel() {

    private val errorDialogFlow = MutableStateFlow(false)
    /**
     * Each read wraps the same mutable flow in a fresh read-only view, so all collectors still
     * share one state.
     */
    override val errorDialog: StateFlow<Boolean> get() = errorDialogFlow.asStateFlow()

    private val shimmerViewFlow = MutableStateFlow(false)
    override val shimmerView: StateFlow<Boolean> get() = shimmerViewFlow.asStateFlow()

    private val refreshFlow = MutableStateFlow(false)
    override val refresh: StateFlow<Boolean> get() = refreshFlow.asStateFlow()

    private var alreadyLinkedMaskedCardNumber: String? = null

    private fun resetFlow() {
        errorDialogFlow.value = false
        refreshFlow.value = false
        shimmerViewFlow.value = false
    }

    override fun observeCardState(): Flow<CardState> {
        return cardStateFlow.asStateFlow()
    }

    /**
     * Returns a plain list built synchronously, not a stream. Calling it also lowers the refresh
     * flag that refreshList raises.
     */
    override fun observeRewardsList(): List<LinkedCardRecyclerItem> {
        resetFlow()
        return useCase.observeRewardsList(alreadyLinkedMaskedCardNumber)
    }

    /**
     * This only raises the flag and does not reload anything; the list is rebuilt when
     * observeRewardsList is called, which lowers it again.
     */
    override fun refreshList() {
        refreshFlow.value = true
    }

    override fun updateAlreadyMaskedCreditCardNumber(alreadyLinkedMaskedCardNumber: String?) {
        this.alreadyLinkedMaskedCardNumber = alreadyLinkedMaskedCardNumber
    }
}
