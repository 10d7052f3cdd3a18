/*
 * Moshi reads JSON into the plain HoursJson shape, then the @FromJson method turns it into the
 * parcelable Hours.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object HoursJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class HoursJson(
        val openTime: Long,
        val closeTime: Long
    )

    @FromJson
    fun fromJson(json: HoursJson) = Hours(json.openTime, json.closeTime)
}
