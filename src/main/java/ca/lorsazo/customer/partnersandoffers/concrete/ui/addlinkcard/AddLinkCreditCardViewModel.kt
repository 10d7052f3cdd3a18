/*
 * Runs a screen that lets the user link an already eligible card to a partner, or enter a new card
 * that is tokenized and then linked. Each piece of UI state lives in a private MutableStateFlow
 * and is exposed read-only, and repository results decide which flags change. updatePartnerId must
 * run before any link, add or analytics path, because partnerID is lateinit. getEligibleCardsList
 * loads the list, while both add entry points go through addAndLinkCard into linkEligibleCard.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import ca.lorsazo.customer.creditcard.api.IOnAddLinkClickListener
import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersAnalyticsDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IEligibleCardsRepository
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.IEligibleCardsUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class AddLinkCreditCardViewModel(
    private val cardsRepository: IEligibleCardsRepository,
    private val useCase: IEligibleCardsUseCase,
    private val handle: SavedStateHandle,
    private val analytics: IPartnersOffersAnalyticsDelegate
) : IAddLinkCreditCardViewModel(), KoinComponent, IOnAddLinkClickListener {

    /**
     * Reading this before updatePartnerId throws UninitializedPropertyAccessException, which can
     * happen in linkEligibleCard and addAndLinkCard.
     */
    private lateinit var partnerID: String

    /**
     * Resolved lazily through Koin on first access, and receives the view model scope, the saved
     * state handle and this instance as parameters.
     */
    private val newCreditCardUIModel: INewCreditCardUIModel by inject {
        parametersOf(viewModelScope, handle, this)
    }

    /**
     * Null means no dialog; otherwise it holds the message id passed to the display methods.
     */
    private val errorDialogFlow = MutableStateFlow<Int?>(null)
    private val addCreditCardClickedFlow = MutableStateFlow(false)
    private val shimmerViewFlow = MutableStateFlow(false)
    /**
     * An empty string means no masked number is shown; it is set after a successful link or save.
     */
    private val updateMaskedNumberFlow = MutableStateFlow("")
    private val eligibleCardListFlow = MutableStateFlow<List<EligibleCard>>(emptyList())
    private val disableEligibleCardSectionFlow = MutableStateFlow(false)
    private val updateTitleVisibilityFlow = MutableStateFlow(false)
    private val cardVerificationErrorFlow = MutableStateFlow(false)
    private val alreadyRedeemedErrorFlow = MutableStateFlow(false)

    override val errorDialog: StateFlow<Int?>
        get() = errorDialogFlow.asStateFlow()

    override val uiModel: INewCreditCardUIModel
        get() = newCreditCardUIModel

    override val addCreditCardClicked: StateFlow<Boolean>
        get() = addCreditCardClickedFlow.asStateFlow()

    override val shimmerView: StateFlow<Boolean>
        get() = shimmerViewFlow.asStateFlow()

    override val updateMaskedNumber: StateFlow<String?>
        get() = updateMaskedNumberFlow.asStateFlow()

    override val eligibleCardList: StateFlow<List<EligibleCard>?>
        get() = eligibleCardListFlow.asStateFlow()

    override val disableEligibleCardSection: StateFlow<Boolean>
        get() = disableEligibleCardSectionFlow.asStateFlow()

    override val updateTitleVisibility: StateFlow<Boolean?>
        get() = updateTitleVisibilityFlow.asStateFlow()

    override val cardVerificationError: StateFlow<Boolean>
        get() = cardVerificationErrorFlow.asStateFlow()

    override val alreadyRedeemedError: StateFlow<Boolean>
        get() = alreadyRedeemedErrorFlow.asStateFlow()

    /**
     * Always resets the masked number to empty, whatever status is passed.
     */
    override fun clearMaskedData(status: Boolean) {
        updateMaskedNumberFlow.value = ""
    }

    /**
     * Shows the message and re-enables the form, which linkEligibleCard leaves disabled on
     * failure.
     */
    override fun displayAlreadyRedeemedOfferMessage(messageId: Int) {
        errorDialogFlow.value = messageId
        resetUIStates()
    }

    override fun displayCardVerificationErrorMessage(messageId: Int) {
        errorDialogFlow.value = messageId
        resetUIStates()
    }

    override suspend fun initiateAddLinkCard(cardDetails: CardDetails) {
        addAndLinkCard(cardDetails)
    }

    /**
     * Clears old errors and locks the form before the network call; on success it unlocks the UI
     * and publishes the masked number.
     */
    override suspend fun linkEligibleCard(eligibleCard: EligibleCard, cardState: Boolean) {
        hideErrorDialogBox()
        uiModel.disableFormData(true)
        val linkEligibleCardState = cardsRepository.linkCard(partnerID, eligibleCard, cardState)
        if (linkEligibleCardState is Result.Success) {
            resetUIStates()
            updateMaskedNumberFlow.value = eligibleCard.maskedCardNumber.toString()
        } else if (linkEligibleCardState is Result.Error) {
            // ALREADY_LINKED raises the already-redeemed flag, and every other error state,
            // UNKNOWN included, raises the verification flag. resetUIStates is not called on this
            // path, so the form stays disabled until a display method runs.
            when (linkEligibleCardState.error().value.value) {
                ApiErrorState.ALREADY_LINKED -> {
                    alreadyRedeemedErrorFlow.value = true
                }
                ApiErrorState.UNKNOWN -> {
                    cardVerificationErrorFlow.value = true
                }
                else -> {
                    cardVerificationErrorFlow.value = true
                }
            }
        }
    }

    override suspend fun onAddButtonClicked(cardDetails: CardDetails) {
        addAndLinkCard(cardDetails)
    }

    /**
     * Only loading and disabled states are reset; the error flags and addCreditCardClicked keep
     * their values.
     */
    override fun resetUIStates() {
        shimmerViewFlow.value = false
        uiModel.hideLoader()
        uiModel.disableFormData(false)
        disableEligibleCardSectionFlow.value = false
    }

    /**
     * A new card is tokenized first, and the EligibleCard that comes back is linked with cardState
     * false. If tokenization fails, only the verification flag is set, so the eligible-card
     * section stays disabled.
     */
    private suspend fun addAndLinkCard(cardDetails: CardDetails) {
        hideErrorDialogBox()
        analytics.onAddLinkNewCardClicked(partnerID)
        disableEligibleCardSectionFlow.value = true
        val createCardState = cardsRepository.tokenizeCard(cardDetails)
        if (createCardState is Result.Success) {
            val linkEligibleCardState = createCardState.value
            linkEligibleCard(linkEligibleCardState, false)
        } else if (createCardState is Result.Error) {
            cardVerificationErrorFlow.value = true
        }
    }

    /**
     * Called at the start of each link, add or load so that errors from an earlier attempt do not
     * stay on screen.
     */
    private fun hideErrorDialogBox() {
        errorDialogFlow.value = null
        alreadyRedeemedErrorFlow.value = false
        cardVerificationErrorFlow.value = false
    }

    /**
     * Runs in viewModelScope, so the load is cancelled with the view model. A failed fetch is
     * treated like an empty result.
     */
    override fun getEligibleCardsList(partnerId: String) {
        viewModelScope.launch {
            shimmerViewFlow.value = true
            hideErrorDialogBox()
            val linkCardState = cardsRepository.getEligibleCards(partnerId)
            val response = when (linkCardState) {
                is Result.Success -> {
                    updateTitleVisibilityFlow.value = true
                    useCase.invoke(linkCardState.value)
                }
                is Result.Error -> {
                    updateTitleVisibilityFlow.value = true
                    emptyList()
                }
            }
            // An empty list, for example after an Error, opens the add-card form, disables the
            // eligible section and hides the title, undoing the true set above.
            if (response.isEmpty()) {
                addCreditCardClickedFlow.value = true
                disableEligibleCardSectionFlow.value = true
                updateTitleVisibilityFlow.value = false
            } else {
                addCreditCardClickedFlow.value = false
            }
            // The shimmer is turned off before the list is published, so the list and the loading
            // state update one after the other.
            shimmerViewFlow.value = false
            eligibleCardListFlow.value = response
        }
    }

    /**
     * Flips the value, so calling it twice restores the original state.
     */
    override fun toggleAddCreditCardClicked() {
        addCreditCardClickedFlow.value = !addCreditCardClickedFlow.value
    }

    override fun updatePartnerId(partnerId: String) {
        partnerID = partnerId
    }

    /**
     * On failure the shimmer stays on and the form stays disabled, because resetUIStates runs only
     * on success, after the masked number is set.
     */
    suspend fun saveCard(eligibleCard: EligibleCard) {
        uiModel.disableFormData(true)
        shimmerViewFlow.value = true
        val saveCardState = cardsRepository.saveCard(eligibleCard)
        if (saveCardState is Result.Success) {
            updateMaskedNumberFlow.value = eligibleCard.maskedCardNumber.toString()
            resetUIStates()
        } else if (saveCardState is Result.Error) {
            cardVerificationErrorFlow.value = true
        }
    }
}
