package ca.lorsazo.customer.uikit.extensions

// Defines the position of recyclerView items used to verify items that are completely visible
enum class RecyclerViewItemPosition {
    /**
     * Picks which end getItemCompletelyVisible checks for a fully shown item.
     */
    FIRST,
    LAST,
}
