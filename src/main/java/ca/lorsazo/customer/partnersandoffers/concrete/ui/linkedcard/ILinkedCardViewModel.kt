/*
 * Defines what a linked-card screen's view model must offer: read-only boolean flags for the error
 * dialog, refresh and shimmer states, plus access to card state and the rewards rows. The
 * card-state flow is concrete and shared, starting at LINKED.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.partnersandoffers.api.domain.model.CardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class ILinkedCardViewModel: ViewModel() {

    abstract val errorDialog: StateFlow<Boolean>
    abstract val refresh: StateFlow<Boolean>
    abstract val shimmerView: StateFlow<Boolean>

    abstract fun observeCardState(): Flow<CardState>
    abstract fun observeRewardsList(): List<LinkedCardRecyclerItem>
    abstract fun refreshList()
    abstract fun updateAlreadyMaskedCreditCardNumber(alreadyLinkedMaskedCardNumber: String?)

    /**
     * Public and mutable, so any holder of the view model can push a new CardState into it.
     */
    val cardStateFlow = MutableStateFlow<CardState>(CardState.LINKED)
}
