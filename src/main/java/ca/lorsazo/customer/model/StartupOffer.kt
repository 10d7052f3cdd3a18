/*
 * Holds one startup offer, using Arrow Option where description and discount may be absent.
 */
package ca.lorsazo.customer.model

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
