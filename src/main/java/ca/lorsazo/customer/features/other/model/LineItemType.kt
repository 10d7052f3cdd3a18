/*
 * Lists line item kinds and maps strings onto them without throwing.
 */
package ca.lorsazo.customer.features.other.model

enum class LineItemType {
    ITEM,
    OPTION,
    UNKNOWN_LINE_ITEM;

    companion object {
        fun safeLookup(type: String): LineItemType {
            // valueOf is case-sensitive, so "item" or any unknown name falls back to
            // UNKNOWN_LINE_ITEM.
            return runCatching { valueOf(type) }.getOrElse { UNKNOWN_LINE_ITEM }
        }
    }
}
