/*
 * Builds navigation to the saved credit cards screen from a pair whose second value is a Customer,
 * passing that customer's id and card list in SavedCreditCardsParams.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsParams

internal object YourAccountViewModelImplCreditCardSubscriptionLambda5 : (Pair<*, Customer>) -> YourAccountNavigation.SavedCreditCards {
    override fun invoke(pair: Pair<*, Customer>): YourAccountNavigation.SavedCreditCards {
        // Only the Customer half is read, so the first element may be of any type, as the star
        // projection allows.
        val (_, customer) = pair
        return YourAccountNavigation.SavedCreditCards(SavedCreditCardsParams(customer.id, customer.creditCards))
    }
}
