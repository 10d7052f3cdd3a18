/*
 * Maps between Hours and its JSON form for Moshi: fromJson copies open into openTime and close
 * into closeTime, and toJson does the reverse.
 */
package ca.lorsazo.customer.menu.core.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object HoursJsonAdapter {
    @FromJson
    fun fromJson(json: HoursJson): Hours {
        return Hours(
            openTime = json.open,
            closeTime = json.close,
        )
    }

    @ToJson
    fun toJson(value: Hours): HoursJson {
        return HoursJson(
            open = value.openTime,
            close = value.closeTime,
        )
    }

    /**
     * The shape of the JSON object, with its own adapter to parse and write it.
     */
    @JsonClass(generateAdapter = true)
    data class HoursJson(
        @Json(name = "open")
        val open: Long,
        @Json(name = "close")
        val close: Long,
    )
}
