/*
 * Defines the common shape of a menu option group's state and picks the concrete kind for a group.
 * The public from supplies the formatter from AppScope and delegates to the internal overload,
 * which dispatches on group.type(). Pre-selected groups are built without the previous state,
 * while radio, checkbox and number groups receive it to restore earlier choices.
 */
package common.feature.menuitem.state

import common.di.AppScope
import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemOptionGroup
import common.feature.menuitem.model.MenuItemOptionGroupType
import common.model.ItemOption

sealed class MenuItemOptionGroupState {
  abstract val groupId: String
  abstract val name: String
  abstract val description: String?
  abstract val subtitle: String

  abstract val options: List<MenuItemOptionState>

  abstract val maximum: Int
  abstract val minimum: Int
  /**
   * Upper bound on the count for a single option; the checkbox group fixes it at 1.
   */
  abstract val maximumEach: Int
  abstract val available: Boolean
  /**
   * In the checkbox group this starts as NonValidated when available, or Valid when not, and
   * validate replaces it.
   */
  abstract val validation: MenuItemOptionGroupValidation

  abstract fun validate(): MenuItemOptionGroupState
  /**
   * Price contribution in cents; the checkbox group sums the centsPriceModifier of its checked
   * options.
   */
  abstract fun eval(): Int
  abstract fun itemOptions(): List<ItemOption>

  companion object {
    fun from(
      group: MenuItemOptionGroup,
      available: Boolean,
      previousState: Map<String, Int>? = null
    ): MenuItemOptionGroupState =
      from(group, available, previousState, AppScope.menuItemFormatter)

    internal fun from(
      group: MenuItemOptionGroup,
      available: Boolean,
      previousState: Map<String, Int>?,
      formatter: MenuItemFormatter
    ): MenuItemOptionGroupState =
      when (group.type()) {
        MenuItemOptionGroupType.PRE_SELECTED ->
          MenuItemOptionPreSelectedGroup.invoke(group, available, formatter)
        MenuItemOptionGroupType.RADIO ->
          MenuItemOptionRadioGroup.invoke(group, available, previousState, formatter)
        MenuItemOptionGroupType.CHECKBOX ->
          MenuItemOptionCheckboxGroup.invoke(group, available, previousState, formatter)
        MenuItemOptionGroupType.NUMBER ->
          MenuItemOptionNumberGroup.invoke(group, available, previousState, formatter)
      }
  }
}
