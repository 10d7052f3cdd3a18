package ca.lorsazo.customer.features.challenges.ui.banner

sealed class BannerState {
    internal data class Collapsed(val isCollapsing: Boolean) : BannerState() {
        // Every collapsed state counts as equal, whatever isCollapsing holds
        override fun equals(other: Any?): Boolean = other is Collapsed

        /**
         * A constant hash keeps Collapsed states that compare equal hashing alike.
         */
        override fun hashCode(): Int = 0
    }
    internal object Expanded : BannerState()
    internal object Dismissed : BannerState()
    internal object Hidden : BannerState()
}
