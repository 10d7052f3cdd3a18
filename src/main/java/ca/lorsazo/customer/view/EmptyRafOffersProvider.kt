/*
 * Supplies an empty list when there is no achieved referral-offer row.
 */
package ca.lorsazo.customer.view

internal object EmptyRafOffersProvider : () -> List<CartRows.RAFOffer> {
    override fun invoke() = listOf<CartRows.RAFOffer>()
}
