/*
 * Turns groceries menu events into navigation through `controller`, building the argument object
 * each destination expects from the event's params. The cart bridge supplies the current cart id
 * when an item screen is opened, and an OrderItem returned as a navigation result is written back
 * through it. Item screens open with a bottom slide animation, while other destinations use
 * default navigation options.
 */
package ca.lorsazo.customer.features.groceries.navigation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.navOptions

import arrow.core.Either

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesItemParams
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams
import ca.lorsazo.customer.menu.groceries.api.navigation.PartnerInformationParams
import ca.lorsazo.customer.menu.groceries.concrete.navigation.IGroceriesMenuNavigator
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import ca.lorsazo.customer.shim.restaurant.Images
import ca.lorsazo.customer.shim.restaurant.Location
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import ca.lorsazo.customer.uikit.R

import com.lorretor.lorsazo_android.WelcomeNavDirections

/**
 * The INavigatorProvider members come from a DefaultNavigatorProvider built on the same activity,
 * and the cart bridge is the only other state held.
 */
class GroceriesMenuNavigator(
    private val activity: AppCompatActivity,
    private val orderManagerCartBridge: ICartBridge
) : INavigatorProvider by DefaultNavigatorProvider(activity), IGroceriesMenuNavigator {

    /**
     * Copies the six fields across in the same order, so the free item bottom sheet receives
     * exactly the ids and flags of the modal params.
     */
    private fun FreeItemModalParams.asFreeItemParams() =
        FreeItemParams(itemId, restaurantId, orderTotalRequired, offerId, cartId, showSpecialInstructions)

    override fun cartButtonClicked(partner: Partner?) {
        // With no partner the click does nothing, so the cart screen is never opened without one.
        partner ?: return
        // Only the partner's id, name and delivery fees are known here; the other fields are placeholders.
        controller.navigate(
            WelcomeNavDirections.actionOpenCartFragment(
                RestaurantSummary(
                    partner.id,
                    partner.name,
                    "",
                    "",
                    0,
                    "",
                    true,
                    true,
                    true,
                    null,
                    partner.deliveryFees,
                    emptyList(),
                    0,
                    0,
                    0,
                    0.0f,
                    null,
                    Images(null, null, null),
                    null,
                    Location(0.0, 0.0),
                    null,
                    false,
                    null,
                    RestaurantType.UNKNOWN,
                    false,
                    false,
                    null,
                    null,
                    true,
                    "",
                    null,
                    null
                )
            )
        )
    }

    override fun displayFreeItemBottomSheet(params: FreeItemModalParams) {
        controller.navigate(WelcomeNavDirections.showFreeItemBottomSheet(params.asFreeItemParams()))
    }

    /**
     * Only an OrderItem stored under the key orderItem updates the cart. A missing key or a value
     * of another type is just logged along with the whole bundle.
     */
    override fun handleNavigationResult(result: Bundle) {
        val orderItem = result["orderItem"]
        if (orderItem != null && orderItem is OrderItem) {
            // When updateCart returns null no work is started; otherwise subscribe starts the
            // update with no callbacks attached.
            orderManagerCartBridge.updateCart(orderItem)?.subscribe()
        } else {
            Timber.e("Cart received invalid object from navigation: $result")
        }
    }

    override fun itemClicked(itemParams: GroceriesItemParams) {
        // A Left holds menu params, so its id is the item to open and there is no pending item. A
        // Right holds a cart entry, whose menuItemId is the item to open and whose own id is
        // passed as the pending item.
        val (incomingItemId, pendingItemId) = when (val item = itemParams.item) {
            is Either.Left -> (item.a as GroceriesMenuParams).id to null
            is Either.Right -> (item.b as CartItem).menuItemId to (item.b as CartItem).id
            else -> "" to null
        }
        // The cart id is read from the bridge at click time and is null when there is no cart; the
        // order type is passed as its enum name.
        controller.navigate(
            WelcomeNavDirections.actionToMenuV2Item(
                MenuScreenArguments(
                    itemParams.partnerId,
                    incomingItemId,
                    orderManagerCartBridge.getCart()?.id,
                    pendingItemId,
                    itemParams.requestedTime,
                    itemParams.orderType.name,
                    null,
                    itemParams.menuShowSpecialInstructions
                )
            ), navOptions {
                // The item screen slides in from the bottom and slides back down when popped.
                anim {
                    this.enter = R.anim.enter_from_bottom
                    this.popExit = R.anim.exit_to_bottom
                }
            }
        )
    }

    /**
     * Copies the partner id, coordinates, order type and requested time one-to-one into the score
     * dialog's params.
     */
    override fun onSkipScoreDialogClick(partnerInformationParams: PartnerInformationParams) {
        controller.navigate(
            WelcomeNavDirections.actionShowScoreDialog(
                PartnerInformationModalParams(
                    partnerInformationParams.partnerId,
                    partnerInformationParams.latitude,
                    partnerInformationParams.longitude,
                    partnerInformationParams.orderType,
                    partnerInformationParams.requestedTime
                )
            )

        )
    }

    override fun partnerOffersClicked(partnerId: String) {
        controller.navigate(
            WelcomeNavDirections.showRestaurantOffersBottomSheet(partnerId)
        )
    }
}
