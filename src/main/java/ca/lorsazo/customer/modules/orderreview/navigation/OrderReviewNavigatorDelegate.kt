/*
 * Sends the order review screen to the help, self-serve, invite, rewards level-up, tracker detail
 * and home destinations through the delegated controller. Arguments travel in Bundles under fixed
 * keys. The tracker route first parses a JSON string with the module's shared Gson. Some routes
 * also clear the cart through OrderManager. Back handling casts the activity to
 * BackstackPoppingHandler without a check, so the activity must implement that interface.
 */
package ca.lorsazo.customer.modules.orderreview.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledFragmentDirections
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.modules.orderreview.typeAdapter.OrderReviewTypeAdapters
import ca.lorsazo.customer.navigation.BackstackPoppingHandler
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.orderreview.api.navigation.IOrderReviewNavigatorDelegate
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import com.google.gson.reflect.TypeToken
import com.lorretor.lorsazo_android.R
import java.io.StringReader

/**
 * Order review navigation; controller comes from the DefaultNavigatorProvider delegate built
 * on the same activity.
 */
class OrderReviewNavigatorDelegate(private val activity: AppCompatActivity,
                                   private val orderManager: OrderManager
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    IOrderReviewNavigatorDelegate {


    override fun navigateToHelpFragment(orderNumber: Int,
                                        showReview: Boolean,
                                        showSupportMessage: Boolean
    ) {
        // The cart is cleared before navigating, so it stays cleared even if navigate throws;
        // openSelfServe below never clears it.
        orderManager.clearCart()
        controller.navigate(
            R.id.order_review_to_help_view,
            bundleOf(
                "params" to HelpParams(
                    orderNumber = orderNumber,
                    showReview = showReview,
                    showSupportMessage = showSupportMessage
                )
            )
        )
    }

    override fun navigateToInviteFriendActivity() {
        controller.navigate(
            R.id.to_invite_friends,
            bundleOf("source" to InviteFriendsFragment.Source.ORDER_REVIEW)
        )
    }

    override fun navigateToRewardsLevelUp(data: Any) {
        // The parameter is typed Any, so any other type is ignored and no navigation happens.
        if (data is RewardsLevelUpData) {
            controller.navigate(
                R.id.order_review_to_rewards_level_up,
                bundleOf("data" to data)
            )
        }
    }

    override fun onBackPressed(requireActivity: FragmentActivity, comingFromOrderHistory: Boolean) {
        // Coming back from order history keeps the cart; every other back press empties it.
        if (comingFromOrderHistory.not()) {
            orderManager.clearCart()
        }

        (activity as BackstackPoppingHandler).popBackStackWithResult(Bundle().apply {
            // This result bundle goes to the activity's popBackStackWithResult. The cast above
            // throws ClassCastException if the activity is not a BackstackPoppingHandler.
            putInt(
                "tab_result",
                2
            ) //activity result back to the home activity
            putBoolean(
                "IS_FROM_CHECKOUT", false
            ) //activity result back to the home activity
        })

        // popBackStack returns false when homeFragment is not on the back stack. Only then is home
        // opened fresh on the order history tab. With inclusive false, an existing home entry
        // stays and becomes the top.
        if (!controller.popBackStack(R.id.homeFragment, false)) {
            controller.navigate(
                OrderCancelledFragmentDirections.toHome(
                    HomeViewArgs(
                        tabToShow = HomeTab.OrderHistory,
                        orderSubmitted = false,
                        orderReordered = false
                    )
                )
            )
        }
    }

    override fun openSelfServe(orderNumber: Int, showReview: Boolean, showSupportMessage: Boolean) {
        // Unlike the help route, the key is "helpParams" and HelpParams is built positionally with
        // null as its second argument.
        controller.navigate(
            R.id.order_review_to_self_serve,
            bundleOf(
                "helpParams" to HelpParams(
                    orderNumber,
                    null,
                    showReview,
                    showSupportMessage
                )
            )
        )
    }

    /**
     * Parsing runs on the caller before navigating, so malformed JSON throws from Gson and no
     * navigation happens. The anonymous TypeToken supplies the target Type.
     */
    override fun orderReviewToTrackerDetail(orderReviewData: String) {
        controller.navigate(
            R.id.order_review_to_tracker_detail, bundleOf(
                "orderTracker"
                        to OrderReviewTypeAdapters.GSON.fromJson<OrderTrackerData>(
                    StringReader(orderReviewData),
                    object : TypeToken<OrderTrackerData>() {}.type
                )
            )
        )
    }

}
