package ca.lorsazo.customer.features.restaurants.model

/**
 * Price categories a custom tax can use; UNKNOWN receives unrecognized JSON values.
 */
enum class RestaurantCustomTaxType {
  ALCOHOL_DELIVERY,
  ALCOHOL_DELIVERY_TAX,
  UNKNOWN,
}
