package ca.lorsazo.customer.features.home.ui.home

/** True when the current tab is Restaurants and the scroll count is positive. */
object RestaurantsTabBadgeFilter : Function1<Triple<*, *, *>, Boolean> {
    override fun invoke(triple: Triple<*, *, *>): Boolean {
        val second = triple.second as Int?
        return if ((triple.third as HomeTab?) is HomeTab.Restaurants) {
            // The count is unwrapped only on the Restaurants tab, so it must be non-null there;
            // zero gives false.
            second!! > 0
        } else {
            false
        }
    }
}
