/*
 * Defines a savings offer that Moshi converts to and from JSON through a generated adapter, and
 * that Android can pass as a Parcelable.
 */
package ca.lorsazo.customer.cart.api.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * When appliedValue or reason is missing from the JSON, the generated adapter falls back to these
 * constructor defaults of null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SavingsOffer(
  @Json(name = "offerType")
  val offerType: String,
  @Json(name = "savingsValue")
  val savingsValue: Long,
  @Json(name = "appliedValue")
  val appliedValue: Long? = null,
  @Json(name = "reason")
  val reason: String? = null,
) : Parcelable
