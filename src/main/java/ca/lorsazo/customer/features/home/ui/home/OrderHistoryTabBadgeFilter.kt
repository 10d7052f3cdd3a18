package ca.lorsazo.customer.features.home.ui.home

/** True when the current tab is OrderHistory and the scroll count is positive. */
object OrderHistoryTabBadgeFilter : Function1<Triple<*, *, *>, Boolean> {
    override fun invoke(triple: Triple<*, *, *>): Boolean {
        val second = triple.second as Int?
        return if ((triple.third as HomeTab?) is HomeTab.OrderHistory) {
            // The count is unwrapped only on the OrderHistory tab, so it must be non-null there;
            // zero gives false.
            second!! > 0
        } else {
            false
        }
    }
}
