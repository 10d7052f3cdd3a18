package ca.lorsazo.customer.partnersandoffers.api.data

/**
 * Looks up a card the customer has saved, by its id.
 */
interface ISavedCardProvider {
    suspend fun getSavedCardDetails(cardId: String): String
}
