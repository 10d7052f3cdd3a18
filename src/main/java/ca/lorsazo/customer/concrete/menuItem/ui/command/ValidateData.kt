package ca.lorsazo.customer.concrete.menuItem.ui.command

/**
 * A null max means no upper bound here, but Validate treats it as 0.
 */
data class ValidateData(
  val max: Int?,
  val min: Int
)
