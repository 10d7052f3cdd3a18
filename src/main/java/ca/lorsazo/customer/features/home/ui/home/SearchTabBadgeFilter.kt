package ca.lorsazo.customer.features.home.ui.home

/** True when the current tab is Search and the scroll count is positive. */
object SearchTabBadgeFilter : Function1<Triple<*, *, *>, Boolean> {
    override fun invoke(triple: Triple<*, *, *>): Boolean {
        val second = triple.second as Int?
        return if ((triple.third as HomeTab?) is HomeTab.Search) {
            // The count is unwrapped only on the Search tab, so it must be non-null there; zero
            // gives false.
            second!! > 0
        } else {
            false
        }
    }
}
