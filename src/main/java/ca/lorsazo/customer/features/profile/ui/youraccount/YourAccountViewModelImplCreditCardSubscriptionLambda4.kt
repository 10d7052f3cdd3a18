/*
 * Reports whether a Customer has at least one saved credit card; an empty creditCards list gives
 * false.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.profile.model.Customer

internal object YourAccountViewModelImplCreditCardSubscriptionLambda4 : (Customer) -> Boolean {
    override fun invoke(it: Customer): Boolean {
        return !it.creditCards.isEmpty()
    }
}
