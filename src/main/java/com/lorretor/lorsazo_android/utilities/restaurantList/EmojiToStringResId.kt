/*
 * Maps a cuisine label that begins with a surrogate-pair emoji to the string resource for its
 * cuisine type, wrapped in an Option. map wraps the input, uses isEmoji to reject anything without
 * the expected high surrogate, then uses getEmojiChar to take the second char and looks it up in a
 * fixed table. Several emoji lead to the same resource, and an unlisted one gives None.
 */
package com.lorretor.lorsazo_android.utilities.restaurantList

import arrow.core.Option
import arrow.core.toOption

import com.lorretor.lorsazo_android.R

/**
 * Alias used only to document that the returned Int values are string resource ids.
 */
typealias StringResId = Int

class EmojiToStringResId {

    companion object {
        fun map(input: String) : Option<Int> =
            input.toOption()
                .filter(::isEmoji)
                .map(::getEmojiChar)
                .flatMap(::mapEmojiToStringResId)

        // Emoji handled here start with the high surrogate '\uD83C'; the low surrogate identifies the emoji
        private fun isEmoji(input: String): Boolean = (input.isNotEmpty() && input[0] == '\uD83C')

        /**
         * Reads index 1 without a length check, so it relies on isEmoji having already confirmed
         * the high surrogate at index 0.
         */
        private fun getEmojiChar(input: String): Char = input[1]

        /**
         * The lookup is by low surrogate alone and depends on the high-surrogate check made
         * earlier. An unmatched char produces null, which toOption turns into None.
         */
        private fun mapEmojiToStringResId(emoji: Char) : Option<StringResId> =
            when (emoji) {
                '\uDF6C' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF67' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF73' -> R.string.cuisine_type_breakfast_brunch
                '\uDF5E' -> R.string.cuisine_type_breakfast_brunch
                '\uDF75' -> R.string.cuisine_type_coffee_tea
                '\uDF7C' -> R.string.cuisine_type_coffee_tea
                '\uDF6D' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF68' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF69' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF66' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF6E' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF70' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF6F' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF54' -> R.string.cuisine_type_burgers
                '\uDF5F' -> R.string.cuisine_type_burgers
                '\uDF63' -> R.string.cuisine_type_sushi
                '\uDF71' -> R.string.cuisine_type_sushi
                '\uDF65' -> R.string.cuisine_type_sushi
                '\uDF5A' -> R.string.cuisine_type_noodle_shop
                '\uDF5C' -> R.string.cuisine_type_noodle_shop
                '\uDF58' -> R.string.cuisine_type_noodle_shop
                '\uDF59' -> R.string.cuisine_type_noodle_shop
                '\uDF64' -> R.string.cuisine_type_fish_chips
                '\uDF5B' -> R.string.cuisine_type_indian
                '\uDF57' -> R.string.cuisine_type_chicken
                '\uDF56' -> R.string.cuisine_type_barbecue
                '\uDF55' -> R.string.cuisine_type_pizza
                '\uDF6A' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF6B' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF7F' -> R.string.cuisine_type_desserts_ice_cream
                '\uDF2E' -> R.string.cuisine_type_mexican
                '\uDF2F' -> R.string.cuisine_type_mexican
                else -> null
            }.toOption()
    }
}
