/*
 * Gives the partners-and-offers module card-number masking by passing the number unchanged to the
 * shared Formatter.
 */
package ca.lorsazo.customer.features.partnersandoffers.provider

import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.partnersandoffers.api.data.IFormatterProvider

class FormatterProvider(private val formatter: Formatter) : IFormatterProvider {

    override fun getFormattedMaskedNumber(cardNumber: String) = formatter.maskCreditCardNumber(number = cardNumber)
}
