/*
 * Lists two price categories: FOOD, and UNKNOWN as the other value.
 */
package ca.lorsazo.customer.cart.api.domain.model

enum class PriceCategory {
  FOOD,
  UNKNOWN
}
