/*
 * Turns a menu item state into an ordered list of row models for a scrolling list. The from
 * function builds one header row, then the rows for each option group, then a footer with the
 * quantity selector and special instructions. fromGroupState expands a single group into an
 * optional group header plus one row per option. createOption picks the row type from the group's
 * kind. Rows mark themselves unavailable when the item or group is not available, and invalid when
 * the group's validation is Invalid.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import common.feature.menuitem.state.MenuItemOptionCheckboxGroup
import common.feature.menuitem.state.MenuItemOptionGroupState
import common.feature.menuitem.state.MenuItemOptionGroupValidation
import common.feature.menuitem.state.MenuItemOptionNumberGroup
import common.feature.menuitem.state.MenuItemOptionPreSelectedGroup
import common.feature.menuitem.state.MenuItemOptionRadioGroup
import common.feature.menuitem.state.MenuItemOptionState
import common.feature.menuitem.state.MenuItemQuantitySelectorState
import common.feature.menuitem.state.MenuItemRFOBannerState
import common.feature.menuitem.state.MenuItemSpecialInstructionsState
import common.feature.menuitem.state.MenuItemState

/**
 * Each subclass is one visual row. Equality comes from the data classes, so two rows with the same
 * fields compare equal.
 */
sealed class MenuItemListItem {
    data class Footer(
        val quantitySelector: MenuItemQuantitySelectorState,
        val specialInstructions: MenuItemSpecialInstructionsState
    ): MenuItemListItem()

    data class Header(
        val unavailable: Boolean,
        val description: String?,
        val rfoBannerState: MenuItemRFOBannerState
    ): MenuItemListItem()

    data class GroupHeader(
        val title: String,
        val subtitle: String,
        val invalid: Boolean,
        val unavailable: Boolean
    ): MenuItemListItem()

    sealed class Option: MenuItemListItem() {
        abstract val groupId: String
        abstract val option: MenuItemOptionState
        abstract val unavailable: Boolean
    }
    data class PreSelected(
        val groupId: String,
        val option: MenuItemOptionState,
        val unavailable: Boolean
    ): MenuItemListItem()

    /**
     * quantity is how many of this option are currently chosen, and maxQuantity is the per-option
     * limit copied from the group.
     */
    data class Dropdown(
        val groupId: String,
        val option: MenuItemOptionState,
        val quantity: Int,
        val maxQuantity: Int,
        val invalid: Boolean,
        val unavailable: Boolean
    ): MenuItemListItem()

    data class Radio(
        val groupId: String,
        val option: MenuItemOptionState,
        val selected: Boolean,
        val invalid: Boolean,
        val unavailable: Boolean
    ): MenuItemListItem()

    data class Checkbox(
        val groupId: String,
        val option: MenuItemOptionState,
        val checked: Boolean,
        val invalid: Boolean,
        val unavailable: Boolean
    ): MenuItemListItem()

    companion object {
        /**
         * Any state other than Loaded yields an empty list, so no rows show while loading or
         * failing. Example: two groups with three and two options, where the second is
         * pre-selected, give 1 header + (1 group header + 3) + 2 + 1 footer = 8 rows.
         */
        fun from(state: MenuItemState): List<MenuItemListItem> {
            if (state !is MenuItemState.Loaded) {
                return emptyList()
            }
            val header = Header(!state.available, state.description, state.rfoBannerState)
            val groups = state.optionGroups.flatMap { group -> fromGroupState(group) }
            return listOf(header) + groups + Footer(state.quantityState, state.specialInstructions)
        }

        /**
         * Chooses the row type from the group's kind. Radio, checkbox and number groups also carry
         * the group-wide invalid flag to every option row.
         */
        private fun createOption(group: MenuItemOptionGroupState, option: MenuItemOptionState): MenuItemListItem =
            when(group) {
                is MenuItemOptionPreSelectedGroup -> {
                    PreSelected(
                        group.groupId,
                        option,
                        !group.available
                    )
                }

                is MenuItemOptionRadioGroup -> {
                    Radio(
                        group.groupId,
                        option,
                        option == group.selected,
                        group.validation.let { validation ->
                            validation is MenuItemOptionGroupValidation.Invalid
                        },
                        !group.available
                    )
                }

                is MenuItemOptionCheckboxGroup -> {
                    Checkbox(
                        group.groupId,
                        option,
                        option in group.checked,
                        group.validation.let { validation ->
                            validation is MenuItemOptionGroupValidation.Invalid
                        },
                        !group.available
                    )
                }

                is MenuItemOptionNumberGroup -> {
                    Dropdown(
                        group.groupId,
                        option,
                        group.quantities.getOrElse(option) { 0 },
                        group.maximumEach,
                        group.validation.let { validation ->
                            validation is MenuItemOptionGroupValidation.Invalid
                        },
                        !group.available
                    )
                }
            }

        /**
         * Returns the group's header, when it has one, followed by its options in their original
         * order.
         */
        internal fun fromGroupState(group: MenuItemOptionGroupState): List<MenuItemListItem> {
            return group.let { state ->
                val invalid = state.validation is MenuItemOptionGroupValidation.Invalid
                val unavailable = !state.available
                val header = when(state) {
                    is MenuItemOptionPreSelectedGroup -> emptyList() // no header if group is PreSelected
                    else -> listOf(GroupHeader(state.name, state.subtitle, invalid, unavailable))
                }
                header + state.options.map { option ->
                    createOption(group, option)
                }
            }
        }
    }
}
