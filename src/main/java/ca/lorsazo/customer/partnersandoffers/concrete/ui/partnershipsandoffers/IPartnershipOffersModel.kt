/*
 * Contract that the partners-and-offers list screen uses. It has boolean flags for an error
 * dialog, a pending refresh and a loading shimmer, alongside a suspending load of the partner
 * list.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import kotlinx.coroutines.flow.StateFlow

abstract class IPartnershipOffersModel : ViewModel() {

    abstract val errorDialog: StateFlow<Boolean>
    abstract val refresh: StateFlow<Boolean>
    abstract val shimmerView: StateFlow<Boolean>

    abstract suspend fun observePartnerList(): List<PartnershipAndOffer>
    abstract fun refreshList()
}
