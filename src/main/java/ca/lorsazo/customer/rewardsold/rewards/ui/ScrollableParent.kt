/*
 * Contract for a host that exposes its NestedScrollView and a scrollToRewards action.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui

import androidx.core.widget.NestedScrollView

interface ScrollableParent {
    val scrollView: NestedScrollView
    fun scrollToRewards()
}
