package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails

import androidx.lifecycle.ViewModel

abstract class IPartnerDetailViewModel : ViewModel() {

    /** True when the customer already holds a savings pass. */
    abstract suspend fun observeSavingsPass(): Boolean
}
