/*
 * Models a group whose choice is fixed to its first option, which is shown with pre-selected
 * names. Validation is always Valid and validate returns the same instance, so the group only adds
 * to the price and emits the selected option.
 */
package common.feature.menuitem.state

import common.extensions.toList
import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemOptionGroup
import common.model.ItemOption

data class MenuItemOptionPreSelectedGroup(
  override val groupId: String,
  override val name: String,
  override val description: String?,
  override val subtitle: String,
  override val options: List<MenuItemOptionState>,
  override val maximum: Int,
  override val minimum: Int,
  override val maximumEach: Int,
  override val available: Boolean,
  val selected: MenuItemOptionState
) : MenuItemOptionGroupState() {

  override val validation: MenuItemOptionGroupValidation = MenuItemOptionGroupValidation.Valid

  /**
   * An unavailable group adds nothing to the price.
   */
  override fun eval(): Int = if (available) selected.centsPriceModifier else 0

  /**
   * Emits the selected option even when the group is unavailable, unlike eval, which then
   * contributes 0.
   */
  override fun itemOptions(): List<ItemOption> = listOf(selected.toItemOption(groupId))

  override fun validate(): MenuItemOptionPreSelectedGroup = this

  companion object {
    internal operator fun invoke(
      group: MenuItemOptionGroup,
      available: Boolean,
      formatter: MenuItemFormatter
    ): MenuItemOptionPreSelectedGroup {
      val options = group.options.map { MenuItemOptionState(it, formatter.formatPreSelectedOptionName(it)) }
      return MenuItemOptionPreSelectedGroup(
        group.id,
        group.name,
        group.description,
        formatter.formatGroupSubtitle(group),
        options,
        group.maximum,
        group.minimum,
        group.maximumEach,
        available,
        options.first()
      )
    }
  }
}
