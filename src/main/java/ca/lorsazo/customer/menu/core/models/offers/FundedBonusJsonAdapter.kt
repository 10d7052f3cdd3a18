/*
 * Moshi's adapter pair converts between FundedBonusJson and FundedBonus field for field. All three
 * keys are required and non-null, and the object must be added to a Moshi builder to take effect.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object FundedBonusJsonAdapter {
    @FromJson
    fun fromJson(json: FundedBonusJson): FundedBonus = with(json) {
        FundedBonus(id = id, minimumSubtotal = minimumSubtotal, points = points)
    }

    @ToJson
    fun toJson(model: FundedBonus): FundedBonusJson = with(model) {
        FundedBonusJson(id = id, minimumSubtotal = minimumSubtotal, points = points)
    }

    @JsonClass(generateAdapter = true)
    data class FundedBonusJson(
        @Json(name = "id") val id: String,
        @Json(name = "minimumSubtotal") val minimumSubtotal: Long,
        @Json(name = "points") val points: Long,
    )
}
