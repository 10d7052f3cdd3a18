package ca.lorsazo.customer.features.partnersandoffers.provider

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.partnersandoffers.api.data.ISavedCardProvider

/**
 * Provides the card details data by making use of the [Authentication]
 * */
class SavedCardDataProvider(private val authentication: Authentication) : ISavedCardProvider {

    /**
     * Returns the details of the saved card
     * @param cardId the card identifier
     * @return the masked card number
     * */
    override suspend fun getSavedCardDetails(cardId: String): String = authentication
        .currentCustomer
        .fold(
            { "" },
            { customer ->
                customer.creditCards.find { creditCard -> creditCard.id == cardId }?.maskedNumber ?: ""
            }
        )
        .toString()
}
