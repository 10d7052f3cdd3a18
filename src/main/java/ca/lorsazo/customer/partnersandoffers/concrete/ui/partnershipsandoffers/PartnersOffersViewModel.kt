/*
 * Loads the partners list from the repository and keeps three boolean flags the screen can watch.
 * refreshList only raises the refresh flag. Each observePartnerList call clears refresh and error,
 * shows the shimmer during the repository call, and raises the error flag when the load fails.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IPartnersListRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PartnersOffersViewModel(
    private val partnersListRepository: IPartnersListRepository,
) : IPartnershipOffersModel() {

    /**
     * Each public flow is a read-only view of its private mutable flow, so only this class changes
     * the flags.
     */
    private val errorDialogFlow = MutableStateFlow(false)
    override val errorDialog: StateFlow<Boolean> get() = errorDialogFlow.asStateFlow()

    private val shimmerViewFlow = MutableStateFlow(false)
    override val shimmerView: StateFlow<Boolean> get() = shimmerViewFlow.asStateFlow()

    private val refreshFlow = MutableStateFlow(false)
    override val refresh: StateFlow<Boolean> get() = refreshFlow.asStateFlow()

    /**
     * The shimmer shows while the list loads. A failed load raises the error flag and gives an
     * empty list.
     */
    override suspend fun observePartnerList(): List<PartnershipAndOffer> {
        // Clearing both flags first means a retried load starts with no leftover error or pending
        // refresh.
        refreshFlow.value = false
        errorDialogFlow.value = false
        shimmerViewFlow.value = true
        val result = partnersListRepository.getPartnersList()
        // The shimmer is turned off before the result is checked, so it hides after both success
        // and failure.
        shimmerViewFlow.value = false
        // Any non-success result, whatever its error value, is handled the same way: the error
        // flag goes on and the list comes back empty.
        return if (result is Result.Success) {
            result.value
        } else {
            errorDialogFlow.value = true
            emptyList()
        }
    }

    override fun refreshList() {
        refreshFlow.value = true
    }
}
