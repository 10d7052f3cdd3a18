/*
 * Chooses a string resource id from a card list: fya_add_credit_card when the list is empty,
 * fya_saved_credit_cards when it holds one or more cards.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.payment.api.model.CreditCard

import com.lorretor.lorsazo_android.R

internal object YourAccountViewModelImplCreditCardSubscriptionLambda2 : (List<CreditCard>) -> Int {
    override fun invoke(it: List<CreditCard>): Int {
        return if (it.isEmpty()) R.string.fya_add_credit_card else R.string.fya_saved_credit_cards
    }
}
