/*
 * Declares where an order review screen can lead: invites, tracking, self-serve help, rewards and
 * back handling.
 */
package ca.lorsazo.customer.orderreview.api.navigation

import androidx.fragment.app.FragmentActivity

interface IOrderReviewNavigatorDelegate {
    fun navigateToInviteFriendActivity()
    /**
     * Takes the order number as a String, while the self-serve and help methods take it as an Int.
     */
    fun orderReviewToTrackerDetail(orderNumber: String)
    fun openSelfServe(orderNumber: Int, showSuccessMessage: Boolean, showTechnicalError: Boolean)
    fun navigateToHelpFragment(orderNumber: Int, showSuccessMessage: Boolean, showTechnicalError: Boolean)
    fun onBackPressed(activity: FragmentActivity, comingFromOrderHistory: Boolean)
    fun navigateToRewardsLevelUp(message: Any?)
}
