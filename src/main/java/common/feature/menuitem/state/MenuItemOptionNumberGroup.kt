/*
 * Models an option group where the customer picks a count of each option rather than a single
 * choice. The quantities map, keyed by option state, feeds the price (eval), the order lines
 * (itemOptions) and the checks in validate. updateQuantity and validate return new copies, so
 * callers must keep the returned instance. Because updateQuantity keeps the stored validation
 * unchanged, validate must run after it to refresh the errors.
 */
package common.feature.menuitem.state

import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemOptionGroup
import common.model.ItemOption
import types.toNonEmptyList

data class MenuItemOptionNumberGroup(
  override val groupId: String,
  override val name: String,
  override val description: String?,
  override val subtitle: String,
  override val options: List<MenuItemOptionState>,
  override val maximum: Int,
  override val minimum: Int,
  override val maximumEach: Int,
  override val available: Boolean,
  override val validation: MenuItemOptionGroupValidation,
  val quantities: Map<MenuItemOptionState, Int>
) : MenuItemOptionGroupState() {

  /**
   * Sums each option's modifier times its count; for example, a modifier of 150 at quantity 2 plus
   * one of 50 at quantity 1 gives 350.
   */
  override fun eval(): Int = quantities.map { (option, quantity) -> option.centsPriceModifier * quantity }.sum()

  /**
   * Drops zero-quantity entries, so only options the customer picked become order lines.
   */
  override fun itemOptions(): List<ItemOption> = quantities.filter { (_, quantity) -> quantity > 0 }
    .map { (option, quantity) -> option.toItemOption(groupId, quantity) }

  fun updateQuantity(menuItemOption: MenuItemOptionState, newQuantity: Int): MenuItemOptionNumberGroup {
    return if (allowQuantityUpdate(menuItemOption)) {
      // Clamps to 0..maximumEach; with maximumEach 2, a request for 5 stores 2 and a request for
      // -1 stores 0.
      val sanitizedNewQuantity = newQuantity.coerceIn(0..maximumEach)
      copy(quantities = quantities + (menuItemOption to sanitizedNewQuantity))
    } else {
      // When the group or the option is unavailable, the request is ignored and the same instance
      // is returned.
      this
    }
  }

  override fun validate(): MenuItemOptionNumberGroup {
    if (!available) {
      return this
    }

    // Catches counts over maximumEach that never went through updateQuantity's clamp, such as
    // those restored from previousState.
    val exceedingMaximumEachErrors = quantities.filterValues { it > maximumEach }.map { (option, quantity) ->
      MenuItemError.TooManyOfOneOption(option.id, groupId, maximumEach, quantity)
    }
    val totalOptionsCount = quantities.values.sum()
    // The maximum check comes first, so minimum is checked only when the total is not too high;
    // with maximum 3, counts of 2 and 2 give TooManyOptions with a total of 4.
    val groupNumberErrors = when {
      totalOptionsCount > maximum -> listOf(MenuItemError.TooManyOptions(groupId, maximum, totalOptionsCount))
      totalOptionsCount < minimum -> listOf(MenuItemError.NotEnoughOptions(groupId, minimum, totalOptionsCount))
      else -> listOf()
    }
    val errors = groupNumberErrors + exceedingMaximumEachErrors

    return copy(
      validation = errors.toNonEmptyList()
        ?.let { MenuItemOptionGroupValidation.Invalid(it) }
        ?: MenuItemOptionGroupValidation.Valid
    )
  }

  private fun allowQuantityUpdate(menuItemOption: MenuItemOptionState): Boolean =
    available && menuItemOption.available

  companion object {
    internal operator fun invoke(
      group: MenuItemOptionGroup,
      available: Boolean,
      previousState: Map<String, Int>?,
      formatter: MenuItemFormatter
    ): MenuItemOptionNumberGroup {
      val options = group.options.map { MenuItemOptionState(it, formatter.formatOptionName(it)) }
      return MenuItemOptionNumberGroup(
        group.id,
        group.name,
        group.description,
        formatter.formatGroupSubtitle(group),
        options,
        group.maximum,
        group.minimum,
        group.maximumEach,
        available,
        if (!available) MenuItemOptionGroupValidation.Valid else MenuItemOptionGroupValidation.NonValidated,
        options.associateWith { previousState?.get(it.name) ?: 0 }
      )
    }
  }
}
