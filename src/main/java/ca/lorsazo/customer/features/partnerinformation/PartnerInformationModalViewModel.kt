/*
 * Loads partner dialog information for the given params and publishes the result through state as
 * loading, then success or error. refreshInformation marks the state as loading on the caller's
 * thread before it starts the fetch on the IO dispatcher in viewModelScope, so the work is
 * cancelled when the view model is cleared.
 */
package ca.lorsazo.customer.features.partnerinformation

import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerDialogInformationUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

class PartnerInformationModalViewModel(val partnerDialogInformationUseCase: IGetPartnerDialogInformationUseCase) :
    IPartnerInformationModalViewModel() {

    override val state = MutableStatefulFlow<PartnerDialogInformation>()

    override fun refreshInformation(partnerInfo: PartnerInformationModalParams) {
        state.emitLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The first fold lambda handles the failure value and the second handles the success
            // value, and each one emits into state from the IO thread.
            partnerDialogInformationUseCase(
                partnerInfo.partnerId,
                partnerInfo.latitude,
                partnerInfo.longitude,
                partnerInfo.orderType,
                partnerInfo.requestedTime
            ).fold(
                {
                    state.emitError(it as Throwable)
                },
                {
                    state.emitSuccess(it as PartnerDialogInformation)
                }
            )
        }
    }
}
