/*
 * Holds an immutable checkbox-style option group. check and uncheck return copies with a changed
 * checked set, and validate compares the checked count with minimum and maximum and stores the
 * result. eval sums the checked price modifiers in cents, and itemOptions turns the checked
 * entries into order lines. The companion builds the group and restores earlier checks.
 */
package common.feature.menuitem.state

import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemOptionGroup
import common.model.ItemOption

import common.datatypes.nonEmptyListOf

data class MenuItemOptionCheckboxGroup(
  override val groupId: String,
  override val name: String,
  override val description: String?,
  override val subtitle: String,
  override val options: List<MenuItemOptionState>,
  override val maximum: Int,
  override val minimum: Int,
  override val available: Boolean,
  override val validation: MenuItemOptionGroupValidation,
  val checked: Set<MenuItemOptionState>
) : MenuItemOptionGroupState() {
  override val maximumEach: Int = 1

  /**
   * An option can be checked only when both the group and that option are available; otherwise
   * check returns this same instance.
   */
  private fun allowCheck(menuItemOption: MenuItemOptionState) =
    available && menuItemOption.available

  fun check(menuItemOption: MenuItemOptionState): MenuItemOptionCheckboxGroup =
    if (allowCheck(menuItemOption)) {
      copy(
        checked = checked + menuItemOption
      )
    } else {
      this
    }

  /**
   * Unchecking has no availability guard; removing an option that is not checked yields an equal
   * copy.
   */
  fun uncheck(menuItemOption: MenuItemOptionState): MenuItemOptionCheckboxGroup =
    copy(
      checked = checked - menuItemOption
    )

  /**
   * For example, checked options at 50 and 125 cents give 175.
   */
  override fun eval(): Int =
    checked.sumBy { option -> option.centsPriceModifier }

  /**
   * An unavailable group is returned as is, keeping the Valid set at construction. The maximum is
   * tested before the minimum, so only one error is stored; with maximum 2 and three checked, the
   * result is TooManyOptions(groupId, 2, 3).
   */
  override fun validate(): MenuItemOptionCheckboxGroup =
    if (available) {
      copy(
        validation = when {
          checked.size > maximum ->
            MenuItemOptionGroupValidation.Invalid(nonEmptyListOf(MenuItemError.TooManyOptions(groupId, maximum, checked.size)))
          checked.size < minimum ->
            MenuItemOptionGroupValidation.Invalid(nonEmptyListOf(MenuItemError.NotEnoughOptions(groupId, minimum, checked.size)))
          else ->
            MenuItemOptionGroupValidation.Valid
        }
      )
    } else {
      this
    }

  override fun itemOptions(): List<ItemOption> =
    checked.map { option -> option.toItemOption(groupId) }

  companion object {
    internal operator fun invoke(
      group: MenuItemOptionGroup,
      available: Boolean,
      previousState: Map<String, Int>?,
      formatter: MenuItemFormatter
    ): MenuItemOptionCheckboxGroup {
      val options = group.options.map { option ->
        MenuItemOptionState(option, formatter.formatOptionName(option))
      }

      return MenuItemOptionCheckboxGroup(
        groupId = group.id,
        name = group.name,
        description = group.description,
        subtitle = formatter.formatGroupSubtitle(group),
        options = options,
        maximum = group.maximum,
        minimum = group.minimum,
        available = available,
        validation = if (available) MenuItemOptionGroupValidation.NonValidated else MenuItemOptionGroupValidation.Valid,
        // Restore the options that were checked in the previous state
        checked = options.filter { option ->
          when {
            // Without a previous state nothing is checked; otherwise an option is restored only
            // when its name maps to exactly 1.
            previousState == null -> false
            else -> (previousState[option.name] ?: 0) == 1
          }
        }.toSet()
      )
    }
  }
}
