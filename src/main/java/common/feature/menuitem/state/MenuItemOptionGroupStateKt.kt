/*
 * Converts an option's state into an order ItemOption under the given group id, with quantity 1
 * unless stated.
 */
@file:JvmName("MenuItemOptionGroupStateKt")

package common.feature.menuitem.state

import common.model.ItemOption

private const val DEFAULT_ITEM_OPTION_QUANTITY = 1

internal fun MenuItemOptionState.toItemOption(
  groupId: String,
  quantity: Int = DEFAULT_ITEM_OPTION_QUANTITY
): ItemOption =
  ItemOption(
    priceEach = centsPriceModifier,
    optionGroup = groupId,
    optionItem = id,
    quantity = quantity
  )
