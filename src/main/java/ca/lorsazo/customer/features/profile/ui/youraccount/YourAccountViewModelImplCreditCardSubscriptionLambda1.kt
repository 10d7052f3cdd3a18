/*
 * Function object that reads the creditCards list from a Customer, for use wherever a (Customer)
 * -> List<CreditCard> is expected.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.CreditCard

internal object YourAccountViewModelImplCreditCardSubscriptionLambda1 : (Customer) -> List<CreditCard> {
    override fun invoke(it: Customer): List<CreditCard> {
        return it.creditCards
    }
}
