package ca.lorsazo.customer.concrete.menuItem.ui.command

/**
 * A null max means no upper bound.
 */
data class ValidateData(
  val max: Int?,
  val min: Int
)
