/*
 * Rewrites a space-separated query so that each word starting with one of three listed leading
 * characters is replaced by a cuisine label chosen from its second character. Other words pass
 * through unchanged. format splits the query, stringfyEmoji handles each word through getEmoji and
 * mapEmojiToString, and the words are then rejoined with single spaces.
 */
package ca.lorsazo.customer.extras.utilities

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.core_android.utils.Resources

import com.lorretor.lorsazo_android.R

class EmojiQueryFormatterImpl(private val resources: Resources) : EmojiQueryFormatter {
    private fun getEmoji(input: String): Option<Char> {
        // Only the second char is returned, so anything after it in the word is dropped once the
        // word is replaced.
        return if (isEmoji(input)) Some(input[1]) else None
    }

    private fun isEmoji(input: String): Boolean {
        return when (input.length) {
            0 -> false
            else -> {
                val firstChar = input[0]

                emojiIdentifiers.contains(firstChar).run { this }
            }
        }
    }

    // Maps the low surrogate of a food emoji to a cuisine type label
    private fun mapEmojiToString(emoji: Char): String {
        val stringRes: Int = when (emoji) {
            '\uDF54', '\uDF5F' -> {
                R.string.cuisine_type_burgers
            }
            '\uDF55' -> {
                R.string.cuisine_type_pizza
            }
            '\uDF57' -> {
                R.string.cuisine_type_chicken
            }
            '\uDF58', '\uDF59', '\uDF5A', '\uDF5C' -> {
                R.string.cuisine_type_noodle_shop
            }
            '\uDF5E', '\uDF73', '\uDD6A' -> {
                R.string.cuisine_type_breakfast_brunch
            }
            '\uDF64' -> {
                R.string.cuisine_type_fish_chips
            }
            '\uDF5B' -> {
                R.string.cuisine_type_indian
            }
            '\uDF56' -> {
                R.string.cuisine_type_barbecue
            }
            '\uDF2F', '\uDF2E' -> {
                R.string.cuisine_type_mexican
            }
            '\uDF7C', '\uDF75' -> {
                R.string.cuisine_type_coffee_tea
            }
            '\uDF66', '\uDF7F', '\uDF67', '\uDF68', '\uDF69', '\uDF6A',
            '\uDF6B', '\uDF6C', '\uDF6D', '\uDF6E', '\uDF6F', '\uDF70' -> {
                R.string.cuisine_type_desserts_ice_cream
            }
            '\uDF63', '\uDF65', '\uDF71' -> {
                R.string.cuisine_type_sushi
            }
            else -> return ""

        }

        return resources.getString(stringRes)
    }

    private fun stringfyEmoji(keyword: String): String = getEmoji(keyword)?.fold(
        ifEmpty = {
            keyword
        },
        ifSome = {
            mapEmojiToString(it)
        }
    ) ?: keyword

    override fun format(query: String): String {
        return if (query.isEmpty()) {
            query
        } else {
            // Splitting on a single space keeps empty tokens, so "a  b" gives ["a", "", "b"], and
            // rejoining restores the original spacing.
            val split = query.split(" ")
            val result = split.map(::stringfyEmoji)

            result.joinToString(separator = " ")
        }
    }


    companion object {
        /**
         * Word-start characters that mark a candidate emoji.
         */
        private val emojiIdentifiers = listOf<Char>(0xd83c.toChar(), 0xd83d.toChar(), 0xd83e.toChar())
    }
}
