/*
 * Returns the credit cards held on a customer, the same mapping as AvailableCreditCardsMapper.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.CreditCard

internal object CreditCardsOfCustomer : (Customer) -> List<CreditCard> {

    override fun invoke(customer: Customer): List<CreditCard> = customer.creditCards
}
