/*
 * Converts between the FoodEstimate domain model and FoodEstimateJson in both directions.
 * minEstimatedTime and maxEstimatedTime are copied unchanged each way, so a read followed by a
 * write keeps both values intact.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.FoodEstimate

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object FoodEstimateJsonAdapter {
    @FromJson
    fun fromJson(json: FoodEstimateJson): FoodEstimate =
        FoodEstimate(
            minEstimatedTime = json.minEstimatedTime,
            maxEstimatedTime = json.maxEstimatedTime
        )

    @ToJson
    fun toJson(model: FoodEstimate): FoodEstimateJson =
        FoodEstimateJson(
            minEstimatedTime = model.minEstimatedTime,
            maxEstimatedTime = model.maxEstimatedTime
        )

    /**
     * Both fields are non-null Long values, so every FoodEstimate that is read must carry both
     * times.
     */
    @JsonClass(generateAdapter = true)
    data class FoodEstimateJson(
        @Json(name = "minEstimatedTime")
        val minEstimatedTime: Long,
        @Json(name = "maxEstimatedTime")
        val maxEstimatedTime: Long
    )
}
