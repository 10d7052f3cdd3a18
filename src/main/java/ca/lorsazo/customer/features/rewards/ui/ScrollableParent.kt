/*
 * Lets a rewards host expose its scroll view and scroll to the rewards section.
 */
package ca.lorsazo.customer.features.rewards.ui

import androidx.core.widget.NestedScrollView

interface ScrollableParent {
    fun getScrollView(): NestedScrollView
    fun scrollToRewards()
}
