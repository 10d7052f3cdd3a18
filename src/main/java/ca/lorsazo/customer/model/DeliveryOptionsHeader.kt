package ca.lorsazo.customer.model

/**
 * @property [hint] the input's placeholder
 * @property [description] the hint which should be displayed underneath the input
 */
data class DeliveryOptionsHeader(
  val title: String,
  val subtitle: String,
  val hint: String,
  val description: String
)
