/*
 * A Moshi adapter object whose @FromJson and @ToJson methods convert between the wire shape
 * OrderAsyncJson and the app model OrderAsync. The wire shape allows type, orderId and isVBV to be
 * null; fromJson replaces them with "" and false, so these model fields are never null. The form's
 * keys keep the wire spelling PaReq, MD and TermUrl and are mapped to the model's camel-case
 * fields.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.getOrElse
import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

import common.model.PaymentStatus

object OrderAsyncJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class OrderAsyncJson(
        val type: String?,
        val status: String,
        val orderId: String?,
        val isVBV: Boolean?,
        val form: D3SecureResponseJson?,
    )

    @JsonClass(generateAdapter = true)
    data class D3SecureResponseJson(
        val PaReq: String,
        val MD: String,
        val TermUrl: String,
        val postUrl: String
    )

    @FromJson
    fun fromJson(json: OrderAsyncJson): OrderAsync {
        return OrderAsync(
            type = json.type ?: "",
            status = PaymentStatus.from(json.status),
            orderId = json.orderId ?: "",
            isVBV = json.isVBV.toOption().getOrElse { false },
            form = json.form?.let {
                D3SecureResponse(
                    paReq = it.PaReq,
                    md = it.MD,
                    termUrl = it.TermUrl,
                    postUrl = it.postUrl
                )
            }
        )
    }

    @ToJson
    fun toJson(value: OrderAsync): OrderAsyncJson {
        return OrderAsyncJson(
            type = value.type,
            status = value.status.name,
            orderId = value.orderId,
            isVBV = value.isVBV,
            form = value.form?.let {
                D3SecureResponseJson(
                    PaReq = it.paReq,
                    MD = it.md,
                    TermUrl = it.termUrl,
                    postUrl = it.postUrl
                )
            }
        )
    }
}
