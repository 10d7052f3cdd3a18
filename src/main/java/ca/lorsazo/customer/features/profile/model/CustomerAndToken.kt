/*
 * Pairs a Customer with a token string, both required and non-null.
 */
package ca.lorsazo.customer.features.profile.model

public data class CustomerAndToken(
  public val customer: Customer,
  public val token: String,
)
