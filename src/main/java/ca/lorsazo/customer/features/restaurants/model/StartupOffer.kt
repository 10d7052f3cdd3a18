/*
 * Holds one offer's data; description and discount may be absent, and amounts are in whole cents.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.Option

data class StartupOffer(
  val id: String,
  val name: String,
  val description: Option<String>,
  val origin: String,
  val expirationDate: Long,
  val type: String,
  val minimumCents: Int,
  val discountCents: Option<Int>
)
