/*
 * Picks a string resource id for the credit card title: fya_add_credit_card for an empty list,
 * fya_saved_credit_cards for one or more cards.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.CreditCard
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Function

internal object CreditCardsTitleMapper : Function<List<CreditCard>, Int> {
    override fun apply(cards: List<CreditCard>) =
        if (cards.isEmpty()) R.string.fya_add_credit_card
        else R.string.fya_saved_credit_cards
}
