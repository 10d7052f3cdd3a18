/*
 * Builds the initial sub-states of a loaded menu item screen from its details, its startup mode
 * and a formatter. Availability turns the button, quantity selector and instructions into their
 * unavailable or disabled forms. `offerMinimum` hides the quantity selector and shows the
 * free-item banner. Startup mode decides between empty defaults for `New` and values taken from
 * the existing order item for `Update`.
 */
package common.feature.menuitem.state

import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemDetails
import common.model.OrderItem

/**
 * Availability alone picks the variant, so an unavailable item shows the unavailable text even
 * when it is opened from the cart.
 */
fun buildButtonState(
    details: MenuItemDetails,
    isFromCart: Boolean,
    formatter: MenuItemFormatter
): MenuItemButtonState {
    return if (details.available) {
        MenuItemButtonState.Idle(
            text = formatter.formatButtonText(isFromCart = isFromCart),
            itemTotal = formatter.formatButtonPrice(details.centsPrice)
        )
    } else {
        MenuItemButtonState.Unavailable(formatter.formatButtonUnavailableText())
    }
}

fun buildOptionGroupState(
    startup: MenuItemState.Startup,
    details: MenuItemDetails,
    formatter: MenuItemFormatter
): List<MenuItemOptionGroupState> {
    // Only `Update` supplies previous quantities, read per group from the order item, and `New`
    // passes null. Groups whose option list is empty are dropped entirely, so they get no state.
    return details.options
        .filter { it.options.isNotEmpty() } // skip groups with no options
        .map { optionGroup ->
            val orderItemOptionQuantities = when (startup) {
                is MenuItemState.Startup.New -> null
                is MenuItemState.Startup.Update -> getOrderItemOptionQuantities(
                    orderItem = startup.orderItem,
                    groupId = optionGroup.id
                )
            }
            MenuItemOptionGroupState.from(
                group = optionGroup,
                available = details.available,
                previousState = orderItemOptionQuantities,
                formatter = formatter
            )
        }
}

fun buildQuantityState(
    startup: MenuItemState.Startup,
    details: MenuItemDetails
): MenuItemQuantitySelectorState {
    // An `offerMinimum` hides the selector before availability or startup mode is checked.
    // `Update` always gets a `Regular` selector with the stored quantity, even for an unavailable
    // item.
    return if (startup.offerMinimum != null) {
        MenuItemQuantitySelectorState.Hidden
    } else {
        when (startup) {
            is MenuItemState.Startup.New -> {
                if (details.available) {
                    MenuItemQuantitySelectorState.Regular(MenuItemQuantity.Minimum)
                } else {
                    MenuItemQuantitySelectorState.Disabled
                }
            }
            is MenuItemState.Startup.Update -> {
                MenuItemQuantitySelectorState.Regular(MenuItemQuantity(startup.orderItem.quantity))
            }
        }
    }
}

fun buildRFOBannerState(
    startup: MenuItemState.Startup,
    formatter: MenuItemFormatter
): MenuItemRFOBannerState {
    // The banner is `Gone` whenever `offerMinimum` is null, and only the wording differs between
    // adding and updating.
    return startup.offerMinimum?.let {
        when (startup) {
            is MenuItemState.Startup.New -> {
                MenuItemRFOBannerState.Visible(
                    message = formatter.formatFreeItemBannerMessageAdd(it)
                )
            }
            is MenuItemState.Startup.Update -> {
                MenuItemRFOBannerState.Visible(
                    message = formatter.formatFreeItemBannerMessageUpdate(it)
                )
            }
        }
    } ?: MenuItemRFOBannerState.Gone
}

fun buildSpecialInstructionsState(
    startup: MenuItemState.Startup,
    details: MenuItemDetails
): MenuItemSpecialInstructionsState {
    // Availability is checked first, so an unavailable item is `Disabled` even when
    // `showSpecialInstructions` is false.
    return if (!details.available) MenuItemSpecialInstructionsState.Disabled
    else if (!startup.showSpecialInstructions) MenuItemSpecialInstructionsState.Gone
    else {
        when (startup) {
            is MenuItemState.Startup.New -> {
                MenuItemSpecialInstructionsState.Regular()
            }
            is MenuItemState.Startup.Update -> {
                MenuItemSpecialInstructionsState.Regular(
                    data = startup.orderItem.specialInstructions
                )
            }
        }
    }
}

private fun getOrderItemOptionQuantities(
    orderItem: OrderItem,
    groupId: String
): Map<String, Int>? {
    // Returns null when the order item has no options, and an empty map when none belong to this
    // group. If two options share an `optionItem`, `associateBy` keeps the later one, so entries
    // with `optionItem` "a" and quantities 1, then 3, give `{a=3}`.
    return orderItem.options?.filter { itemOption ->
        itemOption.optionGroup == groupId
    }?.associateBy(
        keySelector = { itemOption ->
            itemOption.optionItem
        },
        valueTransform = { itemOption ->
            itemOption.quantity
        }
    )
}
