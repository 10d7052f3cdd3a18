/*
 * Turns item search results into a flat list of display stubs. Each restaurant becomes a large
 * separator, its tile, one row per matched menu item and, when its results exceed the maximum, a
 * view-all entry. formatContentAsStubs runs every restaurant through formatEachContentAsStub and
 * puts one line separator before the whole list. The helpers build tiles with the injected tile
 * formatter and rows with the currency formatter and string resources. The class keeps no mutable
 * state.
 */
package ca.lorsazo.customer.features.search.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.search.model.ItemSearchMenuItem
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.ui.item.ItemSearchStub
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R

class ItemSearchFormatterImpl(
    private val restaurantTileFormatter: RestaurantTileFormatter,
    private val formatter: ICurrencyFormatter,
    private val resources: Resources
) : ItemSearchFormatter {

    private fun formatEachContentAsStub(contentItem: ItemSearchRestaurant, query: String): List<ItemSearchStub> {
        val separator = ItemSearchStub.LargeSeparator
        val stub = formatRestaurant(contentItem)
        val itemList = formatItemList(contentItem)
        val viewAllItem = formatViewAll(contentItem, query)

        // Each restaurant's block starts with its tile. For example, exceedsMax
        // with two items gives [LargeSeparator, RestaurantStub, Item, Item, ViewAll].
        return listOf(separator, stub) + itemList + viewAllItem
    }


    private fun formatItem(
        item: ItemSearchMenuItem,
        menuShowSpecialInstructions: Option<Boolean>,
        restaurantSummary: RestaurantSummary
    ): ItemSearchStub.ItemStub {
        // An item with no availability value counts as available, so only an explicit false greys
        // it out and disables clicks.
        val isAvailable = when (item.available) {
            None -> true
            is Some -> item.available.t
        }
        val contentColor = when {
            isAvailable -> R.attr.content_default
            else -> R.attr.content_disabled
        }

        val subduedColor = when {
            isAvailable -> R.attr.content_subdued
            else -> R.attr.content_disabled
        }

        // A price of exactly 0 cents shows the "see item" string instead of a price. Any other
        // value, such as 1299, goes through formatCentsToDollars.
        val priceText = when (0L) {
            item.centsPrice -> resources.getString(com.lorretor.lorsazo_android.R.string.vhmi_see_item)
            else -> {
                formatter.formatCentsToDollars(item.centsPrice)
            }
        }

        return ItemSearchStub.ItemStub(
            restaurantId = restaurantSummary.id,
            showSpecialInstructions = when (menuShowSpecialInstructions) {
                None -> false
                is Some -> menuShowSpecialInstructions.t
            },
            menuItemRow = RestaurantDetailRow.MenuItemRow(
                itemId = item.itemId,
                itemName = item.itemName,
                subtitle = item.itemDescription.orNull() ?: "",
                hasSubtitle = item.itemDescription.map { it.isNotBlank() }.orFalse(),
                nameColor = contentColor,
                subTitleColor = subduedColor,
                subTitleMaxLines = when (item.itemDescription) {
                    None -> 2
                    is Some -> 3
                },
                priceText = priceText,
                disableClick = !isAvailable,
                displayPrice = None,
                displayImageUrl = item.mediumImageUrl,
                imageWatermarkVisible = false,
                hasSharpCorners = item.mediumImageUrl.map { it.isNotBlank() }.orFalse(),
                imageContentDescription = None,
                modifierImageColorFilter = None,
                withImageLabelAndDescription = false,
                isItemSearch = true,
            ),
            restaurantSummary = restaurantSummary
        )
    }

    private fun formatItemList(contentItem: ItemSearchRestaurant): List<ItemSearchStub.ItemStub> {
        // Every item row shares the restaurant's special-instructions option and summary, and rows
        // keep the order of the items.
        return contentItem.items.map { formatItem(it, contentItem.menuItemSpecialInstructions, contentItem.restaurant) }
    }

    private fun formatRestaurant(contentItem: ItemSearchRestaurant): ItemSearchStub.RestaurantStub =
        restaurantTileFormatter
            .formatForUI(
                contentItem.restaurant,
                hasActivePromotion = contentItem.restaurant.promotionId != null,
                showRatingRow = false,
                hidePromoTag = false,
                lockedVisualTreatment = true
            )
            .let { formattedTile ->
                ItemSearchStub.RestaurantStub(contentItem.restaurant, formattedTile)
            }

    /**
     * Returns a list of zero or one element so the caller can append it directly. The query is
     * carried into the stub.
     */
    private fun formatViewAll(contentItem: ItemSearchRestaurant, query: String): List<ItemSearchStub.ViewAllStub> =
        when (contentItem.exceedsMax) {
            true -> listOf(
                ItemSearchStub.ViewAllStub(contentItem.restaurant, query)
            )

            false -> emptyList()
        }

    /**
     * Empty content yields an empty list with no separator. For example, two restaurants with one
     * item each and no overflow give [LineSeparator, LargeSeparator, RestaurantStub, Item,
     * LargeSeparator, RestaurantStub, Item].
     */
    override fun formatContentAsStubs(content: List<ItemSearchRestaurant>, query: String): List<ItemSearchStub> =
        when (content.isEmpty()) {
            true -> emptyList()
            else -> content
                .map { formatEachContentAsStub(it, query) }
                .flatten()
                .let { listOf(ItemSearchStub.LineSeparator) + it }
        }
}
