package ca.lorsazo.customer.features.home.ui.home

/** True when the current tab is Rewards and the scroll count is positive. */
object RewardsTabBadgeFilter : Function1<Triple<*, *, *>, Boolean> {
    override fun invoke(triple: Triple<*, *, *>): Boolean {
        val second = triple.second as Int?
        return if ((triple.third as HomeTab?) is HomeTab.Rewards) {
            // The count is unwrapped only on the Rewards tab, so it must be non-null there; zero
            // gives false.
            second!! > 0
        } else {
            false
        }
    }
}
