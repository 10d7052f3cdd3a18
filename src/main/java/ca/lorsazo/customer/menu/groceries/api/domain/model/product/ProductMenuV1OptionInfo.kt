/*
 * Holds one chosen option: its group name and option name.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

data class ProductMenuV1OptionInfo(
  val optionGroupName: String,
  val optionName: String,
)
