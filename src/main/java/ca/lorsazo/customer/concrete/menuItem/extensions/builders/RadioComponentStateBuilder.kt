package ca.lorsazo.customer.concrete.menuItem.extensions.builders

import ca.lorsazo.customer.concrete.menuItem.extensions.getSelectedOptionsString
import ca.lorsazo.customer.concrete.menuItem.extensions.isSubSelectionRequired
import ca.lorsazo.customer.concrete.menuItem.extensions.isValid
import ca.lorsazo.customer.concrete.menuItem.extensions.pendingSelection
import ca.lorsazo.customer.concrete.menuItem.extensions.setOptionName
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemType

/**
 * Builds the leading radio row for one option. Branches are tried in order, so a disabled
 * selection shows as unavailable even when the option is in error.
 */
internal fun buildRadioComponentState(userSelection: UserSelection, option: Option): ItemState {
    return when {
        userSelection.disabled -> {
            ItemState.Radio.Unavailable(
                name = option.setOptionName(),
                type = ItemType.LEADING
            )
        }
        option.error -> {
            // hasCustomizations is false when subItemOptions or its customizations are null, as
            // well as when the list is empty.
            ItemState.Radio.Error(
                name = option.setOptionName(),
                type = ItemType.LEADING,
                isSelected = userSelection.selected,
                hasQuantityInfo = userSelection.isValid(),
                description = userSelection.getSelectedOptionsString(),
                isSubSelectionRequired = userSelection.isSubSelectionRequired(),
                isPendingSelection = userSelection.pendingSelection(),
                hasCustomizations = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
        else -> {
            // Regular radio rows never show quantity info: hasQuantityInfo is fixed to false,
            // while error rows still take it from isValid().
            ItemState.Radio.Regular(
                name = option.setOptionName(),
                hasQuantityInfo = false,
                isSelected = userSelection.selected,
                description = userSelection.getSelectedOptionsString(),
                isSubSelectionRequired = userSelection.isSubSelectionRequired(),
                isPendingSelection = userSelection.pendingSelection(),
                type = ItemType.LEADING,
                hasCustomizations = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
    }
}
