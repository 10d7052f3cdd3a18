/*
 * Maps the collapse flag to a caret angle: -90 degrees when collapsing, 90 degrees otherwise.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object CaretRotation : (Boolean) -> Float {
  override fun invoke(shouldCollapse: Boolean): Float {
    return if (shouldCollapse) -90f else 90f
  }
}
