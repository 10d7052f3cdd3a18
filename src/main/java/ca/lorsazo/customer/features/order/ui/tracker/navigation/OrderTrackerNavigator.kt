/*
 * Carries out the order tracker's navigation requests with the Android Navigation component. Each
 * method builds a generated direction from the order tracker fragment and passes it to
 * `controller.navigateTo`. The controller comes from a `DefaultNavigatorProvider` built on the
 * same activity. The cancelled, completed and receipt screens share one controller destination and
 * differ only in the `MainActivity.Destination` and back flag set by `getControllerParams`.
 */
package ca.lorsazo.customer.features.order.ui.tracker.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragmentDirections
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.navigation.navigateTo
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2Params
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.ResponsibilityDialog

class OrderTrackerNavigator(private val activity: AppCompatActivity) : INavigatorProvider,
    IOrderTrackerNavigationDelegate {
    private val delegate = DefaultNavigatorProvider(activity)

    /**
     * The getter reads the delegate's controller on every access instead of holding its own copy.
     */
    override val controller: NavController get() = delegate.controller

    /**
     * Returns false when an existing home fragment could be popped back to. Returns true only when
     * home was absent and a fresh navigation to it was made.
     */
    override fun navigateToHome(): Boolean {
        // The `false` argument keeps the home fragment itself on the stack. If `R.id.homeFragment`
        // is not in the back stack at all, `popBackStack` returns false and the branch below runs.
        return if (!controller.popBackStack(R.id.homeFragment, false)) {
            // A fresh home screen opens on the order history tab.
            val direction = OrderTrackerFragmentDirections.orderTrackerToHome(
                HomeViewArgs(
                    HomeTab.OrderHistory,
                    false
                )
            )
            controller.navigateTo(direction)
            true
        } else false
    }

    override fun navigateToOrderCancelled(orderNumber: String) {
        // A cancelled order maps to `ORDER_CANCELLED`, without return on back.
        val direction = OrderTrackerFragmentDirections.orderTrackerToController(
            getControllerParams(
                orderNumber = orderNumber,
                destination = MainActivity.Destination.ORDER_CANCELLED
            )
        )
        controller.navigateTo(direction)
    }

    override fun navigateToOrderCompleted(orderNumber: String) {
        // A completed order opens the `ORDER_REVIEW` destination.
        val direction = OrderTrackerFragmentDirections.orderTrackerToController(
            getControllerParams(
                orderNumber = orderNumber,
                destination = MainActivity.Destination.ORDER_REVIEW
            )
        )
        controller.navigateTo(direction)
    }

    override fun navigateToReceipt(orderNumber: String) {
        // Of the three controller routes, only the receipt sets `shouldReturnOnBackPressed` to
        // true.
        val direction = OrderTrackerFragmentDirections.orderTrackerToController(
            getControllerParams(
                orderNumber = orderNumber,
                destination = MainActivity.Destination.ORDER_DETAILS,
                shouldReturnOnBackPressed = true
            )
        )

        controller.navigateTo(direction)
    }

    override fun navigateToReferAFriend() {
        val direction = OrderTrackerFragmentDirections.orderTrackerToInviteFriends(InviteFriendsFragment.Source.ORDER_TRACKER)
        controller.navigateTo(direction)
    }

    override fun navigateToSupportChat(orderNumber: Int) {
        // Every chat opened from here uses the `SELF_REJECTION` issue type, whatever the order
        // state.
        val direction = OrderTrackerFragmentDirections.orderTrackerToHelp(
            HelpParams(
                orderNumber = orderNumber,
                issueType = HelpChatIssueType.SELF_REJECTION
            )
        )
        controller.navigateTo(direction)
    }

    override fun openCancelOrderDialog(dialog: CancelOrderDialog) {
        // The dialog's `actionText` is passed on as the cancel button text.
        val direction = OrderTrackerFragmentDirections.orderTrackerToCancelOrderDialog(
            DialogCancelOrderV2Params(
                title = dialog.title,
                message = dialog.message,
                cancelText = dialog.actionText,
                dismissText = dialog.dismissText
            )
        )
        controller.navigateTo(direction)
    }

    override fun openResponsibilityDialog(dialog: ResponsibilityDialog) {
        val direction = OrderTrackerFragmentDirections.orderTrackerToResponsibilityDialog(
            DialogResponsibilityV2Params(
                title = dialog.title,
                body = dialog.body
            )
        )
        controller.navigateTo(direction)
    }

    override fun openRestrictedItemDialog() {
        // Fixed arguments are passed, so nothing from the order reaches this screen.
        val direction = OrderTrackerFragmentDirections.orderTrackerToAlcoholInstructions(
            AlcoholInstructionsParams(false, false, "", "")
        )
        controller.navigateTo(direction)
    }

    /**
     * `toInt()` throws `NumberFormatException` on text that is not a plain Int. For example, "A12"
     * fails, and so does "3000000000", which is above `Int.MAX_VALUE`. Such a failure stops the
     * cancelled, completed and receipt navigations before `navigateTo` runs.
     */
    private fun getControllerParams(
        orderNumber: String,
        destination: MainActivity.Destination,
        shouldReturnOnBackPressed: Boolean = false
    ) = OrderTrackerControllerParams(
        orderNumber.toInt(),
        destination,
        shouldReturnOnBackPressed,
        null,
        true
    )
}
