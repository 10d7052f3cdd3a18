/*
 * Draws the cart's mixed row models as one vertical lazy list, choosing a composable for each
 * model by its runtime type and keeping the input order. Savings, free-delivery and referral
 * banners share savingsComponentModifier for their background and padding. Restaurant headers
 * become sticky headers. Order and free-order rows each get a divider drawn first. Models of any
 * other type add no entry at all.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.ui.cart.model.AwayFromFreeDeliveryModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartViewHolderModels
import ca.lorsazo.customer.features.cart.ui.cart.model.FreeOrderItemModel
import ca.lorsazo.customer.features.cart.ui.cart.model.OrderItem
import ca.lorsazo.customer.features.cart.ui.cart.model.ReferralBonusAwayModel
import ca.lorsazo.customer.features.cart.ui.cart.model.RestaurantHeaderInfo
import ca.lorsazo.customer.features.cart.ui.cart.model.SavingsInfoModel
import ca.lorsazo.customer.features.cart.ui.cart.ui.list.items.CartAwayFromFreeDeliveryItem
import ca.lorsazo.customer.features.cart.ui.cart.ui.list.items.CartReferralBonusAwayItem
import ca.lorsazo.customer.features.cart.ui.cart.ui.list.items.CartSavingsInfoItem
import ca.lorsazo.customer.features.cart.ui.cart.ui.list.items.freeOrderItemContent
import ca.lorsazo.customer.features.cart.ui.cart.ui.list.items.orderItemContent
import ca.lorsazo.customer.features.cart.ui.cart.ui.list.items.restaurantHeaderInfoContent
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.components.PieDivider

/**
 * The opt-in is needed because stickyHeader is an experimental LazyColumn API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CartItemsList(
  items: List<CartViewHolderModels>,
  checkoutFormatter: ICheckoutFormatter,
  formatter: Formatter
) {
  LazyColumn(
    modifier = Modifier.fillMaxWidth()
  ) {
    // Each model adds at most one lazy entry, in list order. No keys are passed, so entries are
    // identified by their position in the list.
    items.forEach { viewHolderModel ->
      when (viewHolderModel) {
        is SavingsInfoModel -> {
          item {
            CartSavingsInfoItem(item = viewHolderModel, modifier = Modifier.savingsComponentModifier())
          }
        }

        is AwayFromFreeDeliveryModel -> {
          item {
            CartAwayFromFreeDeliveryItem(item = viewHolderModel, modifier = Modifier.savingsComponentModifier())
          }
        }

        is ReferralBonusAwayModel -> {
          item {
            CartReferralBonusAwayItem(item = viewHolderModel, modifier = Modifier.savingsComponentModifier())
          }
        }

        is RestaurantHeaderInfo -> {
          // A sticky header stays pinned at the top of the list while the entries after it scroll,
          // until the next header pushes it off.
          stickyHeader {
            // restaurantHeaderInfoContent returns composable content, which is invoked here inside
            // the header's scope.
            restaurantHeaderInfoContent(viewHolderModel).invoke()
          }
        }

        is OrderItem -> {
          item {
            // The divider sits above the row, so the first order row is also separated from
            // whatever entry comes before it.
            PieDivider()
            // Both formatters are passed through unchanged, and this is the only branch that uses
            // them.
            orderItemContent(viewHolderModel, checkoutFormatter, formatter).invoke()
          }
        }

        is FreeOrderItemModel -> {
          item {
            PieDivider()
            // Unlike regular order rows, free rows are drawn from the model alone, with no
            // formatters.
            freeOrderItemContent(viewHolderModel).invoke()
          }
        }
        // The recycler-adapter row models are not drawn by this list.
        else -> {}
      }
    }
  }
}

/**
 * Reads the theme through composition locals, so it can only be called from composable code.
 */
@Composable
fun Modifier.savingsComponentModifier(): Modifier {
  // The background is applied before the padding, so the padded area is coloured too. No bottom
  // padding is set, so each banner ends flush with the next entry.
  return this
    .background(color = LocalJetColors.current.containerDefault)
    .padding(
      start = LocalJetSpacings.current.spacingD.dp,
      top = LocalJetSpacings.current.spacingD.dp,
      end = LocalJetSpacings.current.spacingD.dp,
    )
}
