/*
 * Passes a search query through the injected emoji query formatter and returns the formatted
 * string.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.extras.utilities.EmojiQueryFormatter

private class SearchViewModelImplFormat(private val formatter: EmojiQueryFormatter) :
    Function1<String, String> {

    override fun invoke(query: String) = formatter.format(query)

}
