/*
 * Flattens item search results into the stub list that search renders. For each restaurant it
 * emits a large separator, a tile built by RestaurantTileFormatter, one item stub per menu item
 * and, when exceedsMax is set, a view-all stub. A line separator closes any non-empty list. Item
 * rows take their colours, price text and visibility flags from the item's optional fields.
 */
package ca.lorsazo.customer.features.search.data.formatter

import arrow.core.getOrElse
import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.search.model.ItemSearchMenuItem
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.ui.item.ItemSearchStub
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R as UIKitR
import com.lorretor.lorsazo_android.R

class ItemSearchFormatterImpl(
    private val restaurantTileFormatter: RestaurantTileFormatter,
    private val formatter: ICurrencyFormatter,
    private val resources: Resources
) : ItemSearchFormatter {

    override fun formatContentAsStubs(
        content: List<ItemSearchRestaurant>,
        query: String
    ): List<ItemSearchStub> {
        // Empty input yields an empty list, so the trailing separator never appears alone.
        // Example: two restaurants with one item each and no view-all give 3 + 3 stubs, plus the
        // line separator, for 7.
        return if (content.isEmpty()) {
            emptyList()
        } else {
            (content.map { formatEachContentAsStub(it, query) }
                .flatten() + ItemSearchStub.LineSeparator)
        }
    }

    private fun formatEachContentAsStub(
        contentItem: ItemSearchRestaurant,
        query: String
    ): List<ItemSearchStub> {
        return listOf(
                ItemSearchStub.LargeSeparator,
                formatRestaurant(contentItem)
            ) + formatItemList(contentItem) + formatViewAll(contentItem, query)
    }

    private fun formatRestaurant(contentItem: ItemSearchRestaurant): ItemSearchStub.RestaurantStub {
        // The sponsored badge shows only for restaurants with a promotion id; favourites stay
        // hidden and the tile is flagged as coming from search.
        return ItemSearchStub.RestaurantStub(
            contentItem.restaurant,
            restaurantTileFormatter.formatForUI(
                restaurant = contentItem.restaurant,
                showSponsoredBadge = contentItem.restaurant.promotionId != null,
                favouriteVisibility = false,
                isFromSearch = true
            )
        )
    }

    private fun formatItemList(contentItem: ItemSearchRestaurant): List<ItemSearchStub.ItemStub> {
        return contentItem.items.map { item ->
            formatItem(
                item,
                contentItem.menuItemSpecialInstructions,
                contentItem.restaurant
            )
        }
    }

    private fun formatItem(
        item: ItemSearchMenuItem,
        menuShowSpecialInstructions: Option<Boolean>,
        restaurantSummary: RestaurantSummary
    ): ItemSearchStub.ItemStub {
        // Unknown availability (None) counts as available. Only an explicit false disables the
        // item, which greys both text colours and marks it sold out.
        val isDisabled = !item.available.getOrElse { true }
        val textColor = if (isDisabled) UIKitR.attr.content_disabled else UIKitR.attr.content_default

        val subtitleTextColor =
            if (isDisabled) UIKitR.attr.content_disabled else UIKitR.attr.content_subdued

        // A zero price shows the see-item text instead of an amount; any other cent value goes to
        // the currency formatter.
        val price = if (item.centsPrice == 0L) {
            resources.getString(R.string.vhmi_see_item)
        } else {
            formatter.formatCentsToDollars(item.centsPrice)
        }

        // A missing description becomes an empty string with 2 max lines, and a present one gets
        // 3, though a blank one is hidden. The image shows only for a non-blank URL, and missing
        // special-instructions info counts as false.
        return ItemSearchStub.ItemStub(
            restaurantId = restaurantSummary.id,
            menuShowSpecialInstructions = menuShowSpecialInstructions.getOrElse { false },
            menuItemRow = RestaurantDetailRow.MenuItemRow(
                id = item.itemId,
                name = item.itemName,
                description = item.itemDescription.orNull() ?: "",
                descriptionVisibility = item.itemDescription.exists { it.isNotBlank() },
                nameColor = textColor,
                descriptionColor = subtitleTextColor,
                descriptionMaxLines = item.itemDescription.fold({ 2 }, { 3 }),
                price = price,
                primaryImageUrl = item.mediumImageUrl,
                secondaryImageUrl = None,
                offerTag = None,
                offerMinimum = None,
                isPopular = false,
                isPrimaryImageVisible = item.mediumImageUrl.exists { it.isNotBlank() },
                isSecondaryImageVisible = false,
                isSoldOut = isDisabled,
                isShownOnItemSearch = true
            ),
            restaurantSummary = restaurantSummary
        )
    }

    private fun formatViewAll(
        contentItem: ItemSearchRestaurant,
        query: String
    ): List<ItemSearchStub.ViewAllStub> {
        // Gives at most one view-all stub per restaurant, carrying the restaurant and the query.
        return if (contentItem.exceedsMax)
            listOf(ItemSearchStub.ViewAllStub(contentItem.restaurant, query))
        else emptyList()
    }

}
