/*
 * Declares the navigation calls the order review screen hands to an outside implementer: tracker
 * detail, help, self-serve, rewards level-up, invite friends and back handling.
 */
package ca.lorsazo.customer.orderreview.concrete.navigation

import androidx.fragment.app.FragmentActivity

interface IOrderReviewNavigatorDelegate {
    fun orderReviewToTrackerDetail(orderReviewData: String?)
    fun navigateToHelpFragment(orderNumber: Int, showReview: Boolean, showSupportMessage: Boolean)
    fun openSelfServe(orderNumber: Int, showReview: Boolean, showSupportMessage: Boolean)
    fun navigateToRewardsLevelUp(data: Any?)
    fun onBackPressed(requireActivity: FragmentActivity?, comingFromOrderHistory: Boolean)
    fun navigateToInviteFriendActivity()
}
