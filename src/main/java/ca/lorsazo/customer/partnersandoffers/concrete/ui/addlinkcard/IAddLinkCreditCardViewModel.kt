/*
 * Abstract ViewModel contract for the add or link credit card screen. Screen state is exposed as
 * StateFlows: the eligible card list, error flags, an error dialog message id, shimmer and title
 * visibility and a masked number. Its actions load eligible cards for a partner, start adding a
 * card from CardDetails, link an existing eligible card and reset UI state.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard

import androidx.lifecycle.ViewModel

import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard

import kotlinx.coroutines.flow.StateFlow

abstract class IAddLinkCreditCardViewModel : ViewModel() {
    abstract val eligibleCardList: StateFlow<List<EligibleCard>?>
    abstract val alreadyRedeemedError: StateFlow<Boolean>
    abstract val cardVerificationError: StateFlow<Boolean>
    abstract val disableEligibleCardSection: StateFlow<Boolean>
    abstract val errorDialog: StateFlow<Int?>
    abstract val addCreditCardClicked: StateFlow<Boolean>
    abstract val uiModel: INewCreditCardUIModel
    abstract val shimmerView: StateFlow<Boolean?>
    abstract val updateMaskedNumber: StateFlow<String?>
    abstract val updateTitleVisibility: StateFlow<Boolean?>

    /**
     * Both add and link actions are suspend functions, so callers must start them from a
     * coroutine.
     */
    abstract suspend fun initiateAddLinkCard(cardDetails: CardDetails)
    abstract suspend fun linkEligibleCard(eligibleCard: EligibleCard, cardState: Boolean)
    abstract fun getEligibleCardsList(partnerId: String)
    abstract fun displayAlreadyRedeemedOfferMessage(messageId: Int)
    abstract fun displayCardVerificationErrorMessage(messageId: Int)
    abstract fun clearMaskedData(status: Boolean)
    abstract fun updatePartnerId(partnerId: String)
    abstract fun toggleAddCreditCardClicked()
    abstract fun resetUIStates()
}
