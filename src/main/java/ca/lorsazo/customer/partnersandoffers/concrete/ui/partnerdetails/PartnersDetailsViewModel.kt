/*
 * Answers the partner details screen's savings pass question by asking the savings pass service
 * provider on each call. Nothing is cached here.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails

import ca.lorsazo.customer.partnersandoffers.concrete.provider.ISavingsPassServiceProvider

class PartnersDetailsViewModel(
    private val savingsPassServiceProvider: ISavingsPassServiceProvider,
) : IPartnerDetailViewModel() {

    override suspend fun observeSavingsPass(): Boolean = savingsPassServiceProvider.getSavingsPassStatus()
}
