/*
 * Builds the locked list item state for an option, carrying only its display name from
 * setOptionName and no selection data.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions.builders

import ca.lorsazo.customer.concrete.menuItem.extensions.setOptionName
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState

internal fun buildLockedItemState(option: Option): ItemState {
    return ItemState.Locked(
        optionName = option.setOptionName()
    )
}
