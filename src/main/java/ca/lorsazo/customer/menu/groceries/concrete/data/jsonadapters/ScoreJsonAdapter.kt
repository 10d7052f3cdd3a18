/*
 * Maps between the domain Score and the JSON shape ScoreJson. Moshi decodes ScoreJson first and
 * then converts it.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Score

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ScoreJsonAdapter {
    @FromJson
    fun fromJson(json: ScoreJson): Score = Score(json.value, json.formatted)

    /**
     * This writes Score's formattedStr under the JSON name "formatted".
     */
    @ToJson
    fun toJson(value: Score): ScoreJson {
        return ScoreJson(value.value, value.formattedStr)
    }

    @JsonClass(generateAdapter = true)
    data class ScoreJson(
        @Json(name = "value")
        val value: Int?,
        @Json(name = "formatted")
        val formatted: String?
    )
}
