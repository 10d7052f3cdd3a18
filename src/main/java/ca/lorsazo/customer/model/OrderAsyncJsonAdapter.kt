/*
 * Converts between the JSON-shaped OrderAsyncJson records and the domain OrderAsync for Moshi.
 * fromJson turns a null isVBV into false and wraps a nullable form into an Option of
 * D3SecureResponse. toJson does the reverse and turns an empty Option back into null. The nested
 * classes keep the JSON key spellings, such as PaReq and MD.
 */
package ca.lorsazo.customer.model

import arrow.core.getOrElse
import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderAsyncJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class OrderAsyncJson(
        val type: String,
        val status: String,
        val orderId: String,
        val isVBV: Boolean?,
        val form: D3SecureResponseJson?
    )

    @JsonClass(generateAdapter = true)
    data class D3SecureResponseJson(
        val PaReq: String,
        val MD: String,
        val TermUrl: String,
        val postUrl: String
    )

    @FromJson
    @Suppress("UNUSED")
    fun fromJson(
        json: OrderAsyncJson
    ): OrderAsync =
        OrderAsync(
            json.type,
            json.status,
            json.orderId,
            json.isVBV.toOption().getOrElse { false },
            json.form.toOption().map { D3SecureResponse(it.PaReq, it.MD, it.TermUrl, it.postUrl) }
        )

    @ToJson
    @Suppress("UNUSED")
    fun toJson(
        value: OrderAsync
    ): OrderAsyncJson =
        OrderAsyncJson(
            value.type,
            value.status,
            value.orderId,
            value.isVBV,
            value.form.map { D3SecureResponseJson(it.paReq, it.md, it.termUrl, it.postUrl) }.orNull()
        )
}
