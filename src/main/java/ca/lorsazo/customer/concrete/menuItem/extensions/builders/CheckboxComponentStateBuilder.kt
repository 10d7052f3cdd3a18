/*
 * Maps a selection and its option to the checkbox list item state, choosing the variant by a fixed
 * priority: disabled first, then option error, then regular. The error and regular variants are
 * filled from the same extension helpers for validity, the sub-selection summary, the pending
 * selection count and whether child customizations exist, so they differ only in the variant.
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

internal fun buildCheckboxComponentState(userSelection: UserSelection, option: Option): ItemState {
    return when {
        // Disabled wins over an error: a disabled selection shows only the option name, even when
        // option.error is true.
        userSelection.disabled -> {
            ItemState.Checkbox.Unavailable(
                optionName = option.setOptionName(),
                itemType = ItemType.LEADING
            )
        }
        // Keeps the current checked value and sub-selection details, so the error styling shows
        // alongside what the user already picked.
        option.error -> {
            ItemState.Checkbox.Error(
                optionName = option.setOptionName(),
                itemType = ItemType.LEADING,
                checked = userSelection.selected,
                subSelection = userSelection.getSelectedOptionsString(),
                invalid = userSelection.isValid(),
                subSelectionRequired = userSelection.isSubSelectionRequired(),
                noOfSelectionRequired = userSelection.pendingSelection(),
                hasChildOptions = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
        else -> {
            // hasChildOptions is false when subItemOptions or its customizations is null, and also
            // when the customization list is empty.
            ItemState.Checkbox.Regular(
                optionName = option.setOptionName(),
                invalid = userSelection.isValid(),
                checked = userSelection.selected,
                subSelection = userSelection.getSelectedOptionsString(),
                subSelectionRequired = userSelection.isSubSelectionRequired(),
                noOfSelectionRequired = userSelection.pendingSelection(),
                itemType = ItemType.LEADING,
                hasChildOptions = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
    }
}
