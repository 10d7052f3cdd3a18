package ca.lorsazo.customer.rewardsold.challenge.ui.banner

sealed class BannerState {

    data class Collapsed(val isCollapsing: Boolean) : BannerState() {
        // Every collapsed state counts as equal, whatever isCollapsing holds
        override fun equals(other: Any?): Boolean = other is Collapsed

        /**
         * A constant hash keeps every equal Collapsed value hashing alike.
         */
        override fun hashCode(): Int = 0
    }

    data object Expanded : BannerState()

    data object Hidden : BannerState()

    data object Dismissed : BannerState()
}
