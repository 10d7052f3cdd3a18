/*
 * Turns a loaded menu item state into the flat, ordered list of rows a menu item screen shows. The
 * entry point `from` emits one Header, then the rows of each option group in order, then one
 * Footer. `fromGroupState` adds a group header, except for pre-selected groups, followed by one
 * row per option. `createOption` chooses the row type from the group's type and copies in that
 * group's validity and availability.
 */
package ca.lorsazo.customer.ui.features.menuitem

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
 * Each subclass is one row kind, so a list adapter can dispatch on the type.
 */
sealed class MenuItemListItem {

    data class Header(
        val unavailable: Boolean,
        val description: String?,
        val rfoBannerState: MenuItemRFOBannerState,
    ) : MenuItemListItem()

    data class GroupHeader(
        val title: String,
        val subtitle: String,
        val invalid: Boolean,
        val unavailable: Boolean,
    ) : MenuItemListItem()

    data class PreSelected(
        val groupId: String,
        val option: MenuItemOptionState,
        val unavailable: Boolean
    ) : MenuItemListItem()

    data class Radio(
        val groupId: String,
        val option: MenuItemOptionState,
        val selected: Boolean,
        val invalid: Boolean,
        val unavailable: Boolean
    ) : MenuItemListItem()

    data class Checkbox(
        val groupId: String,
        val option: MenuItemOptionState,
        val checked: Boolean,
        val invalid: Boolean,
        val unavailable: Boolean
    ) : MenuItemListItem()

    /**
     * quantity is this option's current count and maxQuantity is the group's per-option limit.
     */
    data class Dropdown(
        val groupId: String,
        val option: MenuItemOptionState,
        val quantity: Int,
        val maxQuantity: Int,
        val invalid: Boolean,
        val unavailable: Boolean
    ) : MenuItemListItem()

    sealed class Option : MenuItemListItem() {
        abstract val groupId: String
        abstract val option: MenuItemOptionState
        abstract val unavailable: Boolean
    }

    data class Footer(
        val quantitySelector: MenuItemQuantitySelectorState,
        val specialInstructions: MenuItemSpecialInstructionsState,
    ) : MenuItemListItem()

    companion object {

        private fun createOption(
            group: MenuItemOptionGroupState,
            option: MenuItemOptionState
        ): MenuItemListItem {
            // Every row of a group shares the same invalid and unavailable flags, because they
            // come from the group and not from the option.
            val invalid = group.validation is MenuItemOptionGroupValidation.Invalid
            val unavailable = !group.available

            // This when has no else branch, so it compiles only if these four group types cover
            // every MenuItemOptionGroupState.
            return when (group) {
                is MenuItemOptionPreSelectedGroup -> PreSelected(group.groupId, option, unavailable)

                is MenuItemOptionRadioGroup ->
                    Radio(group.groupId, option, option == group.selected, invalid, unavailable)

                is MenuItemOptionCheckboxGroup ->
                    Checkbox(group.groupId, option, option in group.checked, invalid, unavailable)

                is MenuItemOptionNumberGroup ->
                    Dropdown(
                        group.groupId,
                        option,
                        group.quantities[option] ?: 0,
                        group.maximumEach,
                        invalid,
                        unavailable
                    )
            }
        }

        // Pre-selected groups are listed without a group header
        internal fun fromGroupState(group: MenuItemOptionGroupState): List<MenuItemListItem> {
            val invalid = group.validation is MenuItemOptionGroupValidation.Invalid
            val unavailable = !group.available

            val optionGroupHeader: List<MenuItemListItem> =
                if (group is MenuItemOptionPreSelectedGroup)
                    emptyList()
                else
                    listOf(GroupHeader(group.name, group.subtitle, invalid, unavailable))

            // Rows keep the order of group.options.
            val options = group.options.map { option -> createOption(group, option) }

            return optionGroupHeader + options
        }

        fun from(state: MenuItemState): List<MenuItemListItem> {
            // Any state other than Loaded yields an empty list, so nothing is drawn.
            if (state !is MenuItemState.Loaded) {
                return emptyList()
            }
            val header = Header(!state.available, state.description, state.rfoBannerState)
            // flatMap keeps the group order and each group's internal order.
            val options = state.optionGroups.flatMap(Companion::fromGroupState)
            val footer = Footer(state.quantityState, state.specialInstructions)
            // For example, a radio group with three options plus a pre-selected group with two
            // gives 1 + (1 + 3) + 2 + 1 = 8 rows.
            return listOf(header) + options + listOf(footer)
        }

    }
}
