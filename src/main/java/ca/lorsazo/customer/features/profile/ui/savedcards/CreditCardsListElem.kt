/*
 * Models each row of a saved-cards list as one sealed type, and each row kind stores the ordinal
 * of its ViewTypes entry as the view type that an adapter switches on.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

import androidx.annotation.DrawableRes
import ca.lorsazo.customer.payment.api.model.CreditCard

sealed class CreditCardsListElem(val viewType: Int) {

    data class CountryRow(val countryName: String): CreditCardsListElem(
        viewType = ViewTypes.COUNTRY.ordinal
    )

    data class CreditCardRow(
        @DrawableRes val iconId: Int,
        val maskedNumber: String,
        val countryName: String,
        val reference: CreditCard
    ): CreditCardsListElem(
        viewType = ViewTypes.CREDIT_CARD.ordinal
    )

    object SeparatorRow: CreditCardsListElem(
        viewType = ViewTypes.SEPARATOR.ordinal
    )

    /**
     * Reordering these entries changes their ordinals and so changes every row's viewType.
     */
    enum class ViewTypes {
        COUNTRY,
        CREDIT_CARD,
        SEPARATOR
    }
}
