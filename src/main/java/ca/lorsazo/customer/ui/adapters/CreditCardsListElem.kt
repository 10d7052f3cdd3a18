/*
 * Models card-list rows (country headers, cards and separators) as a sealed set; each row's
 * viewType is the ordinal of its ViewTypes entry, so reordering that enum changes the numbers.
 */
package ca.lorsazo.customer.ui.adapters

import ca.lorsazo.customer.model.CreditCard

sealed class CreditCardsListElem(val viewType: Int) {
    enum class ViewTypes {
        COUNTRY, CREDIT_CARD, SEPARATOR
    }

    data class CountryRow(val countryName: String) : CreditCardsListElem(ViewTypes.COUNTRY.ordinal)

    data class CreditCardRow(
        val iconId: Int,
        val maskedNumber: String,
        val countryName: String,
        val reference: CreditCard
    ) : CreditCardsListElem(ViewTypes.CREDIT_CARD.ordinal)

    object SeparatorRow : CreditCardsListElem(ViewTypes.SEPARATOR.ordinal)
}
