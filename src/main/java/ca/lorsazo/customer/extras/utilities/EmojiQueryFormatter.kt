/*
 * Contract for turning a query string into another string.
 */
package ca.lorsazo.customer.extras.utilities

interface EmojiQueryFormatter {
    fun format(query: String): String
}
