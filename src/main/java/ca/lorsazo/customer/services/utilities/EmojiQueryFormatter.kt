/*
 * Declares a rewrite of a search query string into another string.
 */
package ca.lorsazo.customer.services.utilities

interface EmojiQueryFormatter {

    fun format(query: String): String
}
