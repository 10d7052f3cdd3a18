/*
 * Converts in both directions between the AssuranceDetails API model and the AssuranceDetailsJson
 * wire shape by copying the two verification flags field by field. The nested shape is read and
 * written by its own JsonAdapter, so a missing or null flag fails before fromJson here runs.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.AssuranceDetails

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object AssuranceDetailsJsonAdapter {

  @FromJson
  fun fromJson(json: AssuranceDetailsJson): AssuranceDetails {
    return AssuranceDetails(
        accountVerified = json.accountVerified,
        cardHolderAuthenticated = json.cardHolderAuthenticated
    )
  }

  @ToJson
  fun toJson(value: AssuranceDetails): AssuranceDetailsJson {
    return AssuranceDetailsJson(
        accountVerified = value.accountVerified,
        cardHolderAuthenticated = value.cardHolderAuthenticated
    )
  }

  @JsonClass(generateAdapter = true)
  data class AssuranceDetailsJson(
    val accountVerified: Boolean,
    val cardHolderAuthenticated: Boolean
  )

}
