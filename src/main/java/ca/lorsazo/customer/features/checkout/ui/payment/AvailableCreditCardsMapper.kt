/*
 * Maps a customer to the list of credit cards held on that customer, returned as is.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.CreditCard

internal object AvailableCreditCardsMapper : (Customer) -> List<CreditCard> {

    override fun invoke(customer: Customer): List<CreditCard> = customer.creditCards
}
