/*
 * Offer holding an identifier and its banner text.
 */
package ca.lorsazo.customer.menu.core.models.offers

data class FlatDiscount(
  val offerId: String,
  val bannerText: String
)
