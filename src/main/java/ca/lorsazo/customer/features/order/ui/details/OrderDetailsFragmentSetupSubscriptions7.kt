/*
 * Handles the cart a reorder returns, timed under the reorder trace. A cart with no line items
 * reports failure on isSuccess and shows a reorder dialog whose last callback clears the cart.
 * Otherwise the cart becomes the current cart. With a hazard message present, failure is reported
 * and an alert is shown, and the order-type check runs only from that alert's callback while the
 * restaurant is open. With no message, the order-type check runs at once.
 */
package ca.lorsazo.customer.features.order.ui.details

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.ReOrderDialogFragment
import com.lorretor.lorsazo_android.managers.OrderManager
import com.lorretor.lorsazo_android.model.Cart
import ca.lorsazo.customer.performance.traces.OrderDetailsTraces

internal class OrderDetailsFragmentSetupSubscriptions7(
    private val fragment: OrderDetailsFragment,
) : (Cart?) -> Unit {
    override fun invoke(cart: Cart?) {
        fragment.performanceLogger.startTimer(OrderDetailsTraces.ORDER_DETAILS_REORDER.value)
        if (cart!!.lineItems.isEmpty()) {
            fragment.isSuccess.onNext(false)
            ReOrderDialogFragment.create(
                fragment.childFragmentManager,
                R.string.frhd_all_unavailable_items,
                R.string.frhd_view_menu,
                fragment::moveToRestaurantActivity,
                fragment::moveToRestaurantDetails
            ) {
                fragment.orderManager.clearCart()
                fragment.isSuccess.onNext(false)
            }
        } else {
            fragment.orderManager.updateCurrentCart(cart.toFeatureCart())
            val message = fragment.hazardMessageFromCurrentOrder
            if (message.isPresent()) {
                fragment.isSuccess.onNext(false)

                // Restaurant closed for the shared order type and requested time: the cart is
                // dropped and the alert leads back to the restaurant screen.
                if (!fragment.restaurant.openStatusForParams(OrderManager.getSharedManager().orderType, fragment.sharedManager.requestedTime)) {
                    fragment.orderManager.clearCart()
                    AlertDialogFragment.create(fragment.childFragmentManager, message.get() as String?, fragment::moveToRestaurantActivity)
                } else {
                    AlertDialogFragment.create(
                        fragment.childFragmentManager,
                        message.get() as String?
                    ) { fragment.checkIfOrderTypeNotAvailable(cart) }
                }
            } else {
                fragment.checkIfOrderTypeNotAvailable(cart)
            }
        }
        // Runs right after the dialogs are created, so the trace leaves out the time the user
        // spends on them.
        fragment.performanceLogger.stopTimer(OrderDetailsTraces.ORDER_DETAILS_REORDER.value)
    }
}
