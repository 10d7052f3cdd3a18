/*
 * Holds the state of a single-choice option group. Every operation returns a new copy rather than
 * changing the current one. select swaps in an option only when both the group and the option are
 * available. eval turns the current choice into a price modifier, and itemOptions turns it into
 * item options. validate records whether a required choice is missing. The companion builds the
 * initial state from the model group and the formatter, and can restore an earlier choice from a
 * previous-state map.
 */
package common.feature.menuitem.state

import common.extensions.toList
import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemOptionGroup
import common.datatypes.nonEmptyListOf

data class MenuItemOptionRadioGroup(
    override val groupId: String,
    override val name: String,
    override val description: String?,
    override val subtitle: String,
    override val options: List<MenuItemOptionState>,
    override val available: Boolean,
    override val validation: MenuItemOptionGroupValidation,
    val selected: MenuItemOptionState? = null
) : MenuItemOptionGroupState() {

    /**
     * Exactly one option must be chosen, and it can be chosen only once.
     */
    override val minimum: Int = 1
    override val maximum: Int = 1
    override val maximumEach: Int = 1

    private fun allowSelection(option: MenuItemOptionState) = available && option.available

    /**
     * Returns the chosen option's price modifier in cents; for example, a choice with a modifier
     * of 150 yields 150, and no choice yields 0.
     */
    override fun eval(): Int = selected?.centsPriceModifier ?: 0

    /**
     * Each item option produced from the selection is tagged with this group's groupId.
     */
    override fun itemOptions() = selected.toList()
        .map { it.toItemOption(groupId) }

    fun select(option: MenuItemOptionState): MenuItemOptionRadioGroup =
        when {
            // Picking an option while the group or the option is unavailable returns this
            // unchanged, so any earlier choice stays selected.
            allowSelection(option) -> copy(selected = option)
            else -> this
        }

    /**
     * An unavailable group passes; otherwise no selection fails with NotEnoughOptions at amount 0
     * and any selection passes.
     */
    override fun validate(): MenuItemOptionRadioGroup = when {
        !available -> copy(validation = MenuItemOptionGroupValidation.Valid)
        selected == null -> copy(
            validation = MenuItemOptionGroupValidation.Invalid(
                errors = nonEmptyListOf(
                    MenuItemError.NotEnoughOptions(
                        groupId = groupId,
                        totalSelected = 0
                    )
                )
            )
        )

        else -> copy(validation = MenuItemOptionGroupValidation.Valid)
    }

    companion object {
        internal operator fun invoke(
            group: MenuItemOptionGroup,
            available: Boolean,
            previousState: Map<String, Int>?,
            formatter: MenuItemFormatter,
        ): MenuItemOptionRadioGroup {
            // Option states keep the model's order, which decides which option wins when several
            // match the previous state.
            val options = group.options.map {
                MenuItemOptionState(
                    menuItemOption = it,
                    formattedName = formatter.formatOptionName(it)
                )
            }

            // Validation starts as NonValidated until validate runs. Only the keys of
            // previousState are checked, so its Int values never affect the restored choice, and a
            // null map leaves nothing selected.
            return MenuItemOptionRadioGroup(
                groupId = group.id,
                name = group.name,
                description = group.description,
                subtitle = formatter.formatGroupSubtitle(group),
                options = options,
                available = available,
                validation = MenuItemOptionGroupValidation.NonValidated,
                // Restores the first option whose name was part of the previous selection
                selected = previousState?.let { state ->
                    options.firstOrNull { option ->
                        state.containsKey(option.name)
                    }
                }
            )
        }
    }
}
