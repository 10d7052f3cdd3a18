/*
 * Maps a selection and its option to the radio list item state, choosing disabled first, then
 * option error, then regular. The error and regular variants share the selected flag, the
 * sub-selection summary, the pending selection count and the child customization check. Only the
 * error state takes invalid from isValid, while the regular state always passes false.
 */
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

internal fun buildRadioComponentState(userSelection: UserSelection, option: Option): ItemState {
    return when {
        // A disabled selection shows only the option name, even when option.error is true.
        userSelection.disabled -> {
            ItemState.Radio.Unavailable(
                optionName = option.setOptionName(),
                itemType = ItemType.LEADING
            )
        }
        option.error -> {
            ItemState.Radio.Error(
                optionName = option.setOptionName(),
                itemType = ItemType.LEADING,
                selected = userSelection.selected,
                invalid = userSelection.isValid(),
                subSelection = userSelection.getSelectedOptionsString(),
                subSelectionRequired = userSelection.isSubSelectionRequired(),
                noOfSelectionRequired = userSelection.pendingSelection(),
                hasChildOptions = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
        else -> {
            // hasChildOptions is false when subItemOptions or its customizations is null, and also
            // when the list is empty.
            ItemState.Radio.Regular(
                optionName = option.setOptionName(),
                invalid = false,
                selected = userSelection.selected,
                subSelection = userSelection.getSelectedOptionsString(),
                subSelectionRequired = userSelection.isSubSelectionRequired(),
                noOfSelectionRequired = userSelection.pendingSelection(),
                itemType = ItemType.LEADING,
                hasChildOptions = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
    }
}
