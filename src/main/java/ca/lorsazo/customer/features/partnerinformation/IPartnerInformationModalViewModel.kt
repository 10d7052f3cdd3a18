/*
 * Abstract contract for the partner information modal: refreshInformation takes modal parameters,
 * and results are exposed through the mutable state flow.
 */
package ca.lorsazo.customer.features.partnerinformation

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation

abstract class IPartnerInformationModalViewModel : ViewModel() {

    abstract val state: MutableStatefulFlow<PartnerDialogInformation>

    abstract fun refreshInformation(partnerInfo: PartnerInformationModalParams)
}
