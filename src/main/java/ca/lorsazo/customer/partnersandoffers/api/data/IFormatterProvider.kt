package ca.lorsazo.customer.partnersandoffers.api.data

/**
 * Formats card numbers for the partners-and-offers screens.
 */
interface IFormatterProvider {
    fun getFormattedMaskedNumber(cardNumber: String): String
}
