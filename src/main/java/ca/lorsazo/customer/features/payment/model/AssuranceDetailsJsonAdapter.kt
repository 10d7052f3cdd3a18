/*
 * Converts AssuranceDetails to and from JSON for Moshi by way of the nested AssuranceDetailsJson.
 * Both directions copy the two flags by position, so the constructor parameter order of both
 * classes must stay aligned.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AssuranceDetailsJsonAdapter {
    @FromJson
    fun fromJson(json: AssuranceDetailsJson): AssuranceDetails = AssuranceDetails(
        json.accountVerified, json.cardHolderAuthenticated
    )

    @ToJson
    fun toJson(value: AssuranceDetails): AssuranceDetailsJson =
            AssuranceDetailsJson(value.accountVerified, value.cardHolderAuthenticated)

    @JsonClass(generateAdapter = true)
    data class AssuranceDetailsJson(
        val accountVerified: Boolean,
        val cardHolderAuthenticated: Boolean
    )
}
