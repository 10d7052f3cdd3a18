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
 * Builds the leading checkbox row for one option. Branches are tried in order, so a disabled
 * selection shows as unavailable even when the option is in error.
 */
internal fun buildCheckboxComponentState(userSelection: UserSelection, option: Option): ItemState {
    return when {
        userSelection.disabled -> {
            // Unavailable rows carry only the name; selection, description and quantity data are
            // dropped.
            ItemState.Checkbox.Unavailable(
                name = option.setOptionName(),
                type = ItemType.LEADING
            )
        }
        option.error -> {
            // Error and regular rows carry the same fields. hasCustomizations is false when
            // subItemOptions or its customizations are null, not only when the list is empty.
            ItemState.Checkbox.Error(
                name = option.setOptionName(),
                type = ItemType.LEADING,
                isSelected = userSelection.selected,
                description = userSelection.getSelectedOptionsString(),
                hasQuantityInfo = userSelection.isValid(),
                isSubSelectionRequired = userSelection.isSubSelectionRequired(),
                isPendingSelection = userSelection.pendingSelection(),
                hasCustomizations = option.subItemOptions?.customizations?.isNotEmpty() == true
            )
        }
        else -> {
            ItemState.Checkbox.Regular(
                name = option.setOptionName(),
                hasQuantityInfo = userSelection.isValid(),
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
