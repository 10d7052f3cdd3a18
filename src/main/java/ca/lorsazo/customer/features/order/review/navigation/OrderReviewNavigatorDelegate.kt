/*
 * Carries out each screen transition the order review flow asks for through
 * IOrderReviewNavigatorDelegate, using the navigation controller supplied by a
 * DefaultNavigatorProvider built on the same activity. Each method builds a bundle of arguments
 * and calls controller.navigate with a fixed action id. The help and back paths first clear the
 * cart through OrderManager. Going back also hands a result bundle to the activity before popping
 * to the home screen.
 */
package ca.lorsazo.customer.features.order.review.navigation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.order.review.typeAdapter.OrderReviewTypeAdapters
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledFragmentDirections
import ca.lorsazo.customer.navigation.BackstackPoppingHandler
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.orderreview.concrete.navigation.IOrderReviewNavigatorDelegate
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider

import com.google.gson.reflect.TypeToken
import com.lorretor.lorsazo_android.R

import java.io.StringReader

/**
 * The activity must implement BackstackPoppingHandler, because onBackPressed casts it to that
 * type.
 */
class OrderReviewNavigatorDelegate(
    private val activity: AppCompatActivity,
    private val orderManager: OrderManager
) : INavigatorProvider by DefaultNavigatorProvider(activity), IOrderReviewNavigatorDelegate {

    override fun navigateToHelpFragment(
        orderNumber: Int,
        showReview: Boolean,
        showSupportMessage: Boolean
    ) {
        // Clears the cart before leaving for help, whatever the flags passed in.
        orderManager.clearCart()
        controller.navigate(
            R.id.order_review_to_help_view,
            bundleOf(KEY_HELP_PARAMS to HelpParams(orderNumber, showReview = showReview, showSupportMessage = showSupportMessage))
        )
    }

    override fun navigateToInviteFriendActivity() {
        controller.navigate(
            R.id.to_invite_friends,
            bundleOf("source" to InviteFriendsFragment.Source.ORDER_REVIEW)
        )
    }

    /**
     * Any value that is not RewardsLevelUpData, null included, is dropped without navigating.
     */
    override fun navigateToRewardsLevelUp(data: Any?) {
        if (data !is RewardsLevelUpData) return
        controller.navigate(R.id.order_review_to_rewards_level_up, bundleOf(KEY_LEVEL_UP_DATA to data))
    }

    override fun onBackPressed(requireActivity: FragmentActivity?, comingFromOrderHistory: Boolean) {
        // The cart is kept when the review was opened from order history and cleared otherwise.
        if (comingFromOrderHistory.not()) {
            orderManager.clearCart()
        }

        // The result goes to the activity under the keys tab_result and IS_FROM_CHECKOUT before
        // the controller pops its stack.
        val result = Bundle()
        result.putInt("tab_result", 2)
        result.putBoolean("IS_FROM_CHECKOUT", false)
        (activity as BackstackPoppingHandler).popBackStackWithResult(result)
        // popBackStack returns false when homeFragment is not on the back stack, and only then is
        // Home opened fresh on the OrderHistory tab.
        if (controller.popBackStack(R.id.homeFragment, false).not()) {
            controller.navigate(
                OrderCancelledFragmentDirections.toHome(
                    HomeViewArgs(
                        HomeTab.OrderHistory,
                        false,
                        false
                    )
                )
            )
        }
    }

    /**
     * Uses the literal key helpParams rather than KEY_HELP_PARAMS, and passes null as the second
     * HelpParams argument.
     */
    override fun openSelfServe(
        orderNumber: Int,
        showReview: Boolean,
        showSupportMessage: Boolean
    ) {
        controller.navigate(
            R.id.order_review_to_self_serve,
            bundleOf("helpParams" to HelpParams(orderNumber, null, showReview, showSupportMessage))
        )
    }

    /**
     * Parses the JSON string into OrderTrackerData with the shared GSON and passes the object on.
     * A null string throws at the !! before any navigation.
     */
    override fun orderReviewToTrackerDetail(orderReviewData: String?) {
        controller.navigate(
            R.id.order_review_to_tracker_detail,
            bundleOf("orderTracker" to OrderReviewTypeAdapters.GSON
                .fromJson<OrderTrackerData>(
                    StringReader(orderReviewData!!),
                    TypeToken.getParameterized(OrderTrackerData::class.java).type
                )
            )
        )
    }

    companion object {
        private const val KEY_HELP_PARAMS = "params"
        private const val KEY_LEVEL_UP_DATA = "data"
    }
}
