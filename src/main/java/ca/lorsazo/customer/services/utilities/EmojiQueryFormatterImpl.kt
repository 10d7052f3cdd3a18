/*
 * Rewrites a search query by replacing each space-separated word that starts with an emoji with a
 * localized cuisine name. format splits the query into words. stringfyEmoji tests each word's
 * first char against a fixed set of high surrogates. mapEmojiToString then chooses a string
 * resource from the word's second char, the low surrogate. Words that do not start with one of
 * those surrogates pass through unchanged.
 */
package ca.lorsazo.customer.services.utilities

import android.content.res.Resources
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.lorretor.lorsazo_android.R

internal class EmojiQueryFormatterImpl(private val resources: Resources) : EmojiQueryFormatter {

    private fun isEmoji(input: String) : Boolean = input.isNotEmpty() && emojiIdentifiers.contains(input[0])

    /**
     * Reads index 1 as the low surrogate, so any word that passes isEmoji must be at least two
     * chars long.
     */
    private fun getEmoji(input: String) : Option<Char> = if (isEmoji(input)) {
        Some(input[1])
    } else {
        None
    }

    // Maps the low surrogate of an emoji to a localized cuisine name
    private fun mapEmojiToString(emoji: Char) : String {
        // Only the low surrogate is compared. Any surrogate not listed returns "" early, so that
        // word becomes empty in the output instead of keeping the emoji.
        val resInt = when (emoji) {
            '\uDF54', '\uDF5F' -> R.string.cuisine_type_burgers
            '\uDF55' -> R.string.cuisine_type_pizza
            '\uDF56' -> R.string.cuisine_type_barbecue
            '\uDF57' -> R.string.cuisine_type_chicken
            '\uDF58', '\uDF59', '\uDF5A', '\uDF5C' -> R.string.cuisine_type_noodle_shop
            '\uDF5B' -> R.string.cuisine_type_indian
            '\uDF63', '\uDF65', '\uDF71' -> R.string.cuisine_type_sushi
            '\uDF64' -> R.string.cuisine_type_fish_chips
            '\uDF66', '\uDF7F', '\uDF67', '\uDF68', '\uDF69', '\uDF6A', '\uDF6B', '\uDF6C', '\uDF6D', '\uDF6E', '\uDF6F', '\uDF70' -> R.string.cuisine_type_desserts_ice_cream
            '\uDF5E', '\uDF73', '\uDD6A' -> R.string.cuisine_type_breakfast_brunch
            '\uDF2F', '\uDF2E' -> R.string.cuisine_type_mexican
            '\uDF7C', '\uDF75' -> R.string.cuisine_type_coffee_tea
            else -> return ""
        }
        return resources.getString(resInt)
    }

    private fun stringfyEmoji(keyword: String) : String {
        val emoji = getEmoji(keyword)
        return when (emoji) {
            is Some -> mapEmojiToString(emoji.t)
            is None -> keyword
        }
    }

    override fun format(query: String): String {
        return if (query.isEmpty()) {
            query
        } else {
            // Splitting on one space keeps empty tokens where spaces repeat, and joining with one
            // space restores them, so the original spacing survives. For example, "a  b" becomes
            // ["a", "", "b"] and then "a  b" again.
            query.split(" ").map(::stringfyEmoji).joinToString(" ")
        }
    }

    companion object {
        // High surrogates that start emoji characters
        private val emojiIdentifiers = listOf(
            '\uD83C',
            '\uD83D',
            '\uD83E'
        )
    }
}
