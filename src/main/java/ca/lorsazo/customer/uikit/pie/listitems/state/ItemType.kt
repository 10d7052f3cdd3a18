package ca.lorsazo.customer.uikit.pie.listitems.state

/**
 * @description Enum that represents the different types
 * of item that each slot in a pie list item can support
 */
enum class ItemType {
    /**
     * Code that relies on ordinal values would shift if these entries were reordered.
     */
    LEADING,
    TRAILING,
    THUMBNAIL,
    LOCKED
}
