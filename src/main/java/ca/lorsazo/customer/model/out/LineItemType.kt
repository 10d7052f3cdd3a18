/*
 * Maps a line item type name onto this enum, with unmatched names falling back to
 * UNKNOWN_LINE_ITEM.
 */
package ca.lorsazo.customer.model.out

import arrow.core.Try

enum class LineItemType {
    ITEM, OPTION,

    UNKNOWN_LINE_ITEM;

    companion object {
        fun safeLookup(type: String): LineItemType {
            // valueOf is case-sensitive and throws on names it does not know, so "item" or "BOGUS"
            // both become UNKNOWN_LINE_ITEM.
            val t = Try { valueOf(type) }
            return when (t) {
                is Try.Failure -> UNKNOWN_LINE_ITEM
                is Try.Success -> t.value
            }
        }
    }
}
