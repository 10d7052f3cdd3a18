/*
 * Tests whether a float is about 1.0 using the nearlyEquals extension rather than exact equality.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.core_android.extensions.nearlyEquals

internal object IsNearlyOne : (Float) -> Boolean {
  override fun invoke(value: Float): Boolean {
    return value.nearlyEquals(1.0f)
  }
}
