/*
 * Wraps EmojiQueryFormatter as a String-to-String function, passing each query straight to its
 * format method.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.services.utilities.EmojiQueryFormatter

private class EmojiQueryFormatFunction(private val formatter: EmojiQueryFormatter): Function1<String, String> {
    override fun invoke(query: String): String = formatter.format(query)
}
