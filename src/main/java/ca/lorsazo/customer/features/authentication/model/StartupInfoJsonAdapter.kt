/*
 * Turns the startup payload into domain models as a Moshi adapter object: Moshi first reads the
 * JSON into StartupInfoJson through its own adapter, then hands it to the fromJson here. That
 * fromJson builds StartupInfo and converts each offer through the StartupOfferJson overload.
 * Missing lists become empty lists, and nullable single values become Option values. customer and
 * config pass through as parsed.
 */
package ca.lorsazo.customer.features.authentication.model

import arrow.core.Some
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.features.order.model.ActiveOrderSummary
import ca.lorsazo.customer.features.order.model.LastOrder
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.model.StartupOffer
import ca.lorsazo.customer.shim.CustomerConfig

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Converts the startup info JSON models into the domain models.
 */
object StartupInfoJsonAdapter {

    /**
     * Wire shape of the startup payload: customer and config are non-null types, while the other
     * three fields may be absent or JSON null.
     */
    @JsonClass(generateAdapter = true)
    data class StartupInfoJson(
        val customer: Customer,
        val activeOrders: List<ActiveOrderSummary>?,
        val lastOrder: LastOrderJson?,
        val config: CustomerConfig,
        val availableOffers: List<StartupOfferJson>?
    )

    /**
     * Both fields are nullable, so a partial last-order object still parses; fromJson decides
     * whether it counts as a last order.
     */
    @JsonClass(generateAdapter = true)
    data class LastOrderJson(
        val orderNumber: Int?,
        val needsReview: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class StartupOfferJson(
        val offerId: String,
        val name: String,
        val description: String?,
        val origin: String,
        val expirationDate: Long,
        val offerType: String,
        val minimumSubtotal: Int,
        val discountAmount: Int?
    )

    /**
     * For example, a lastOrder of {orderNumber: 42, needsReview: true} gives Some(LastOrder(42,
     * true)), but {orderNumber: 42} or no lastOrder at all gives None. A null availableOffers list
     * gives an empty offers list.
     */
    @FromJson
    fun fromJson(json: StartupInfoJson): StartupInfo {
        return StartupInfo(
            customer = Some(json.customer),
            activeOrders = json.activeOrders ?: listOf(),
            // A last order exists only when both its number and review flag are present
            lastOrder = tupled(json.lastOrder?.orderNumber.toOption(), json.lastOrder?.needsReview.toOption())
                .map { (orderNumber, needsReview) -> LastOrder(orderNumber, needsReview) },
            config = json.config,
            offers = json.availableOffers?.map { fromJson(it) }.orEmpty()
        )
    }

    /**
     * Copies the fields under new names. description and discountAmount become Option, and
     * minimumSubtotal and discountAmount are copied into the cent-named fields unchanged, with no
     * scaling.
     */
    @FromJson
    fun fromJson(json: StartupOfferJson): StartupOffer {
        return StartupOffer(
            id = json.offerId,
            name = json.name,
            description = json.description.toOption(),
            origin = json.origin,
            expirationDate = json.expirationDate,
            type = json.offerType,
            minimumCents = json.minimumSubtotal,
            discountCents = json.discountAmount.toOption()
        )
    }

    @ToJson
    fun toJson(value: StartupInfo): StartupInfoJson {
        throw NotImplementedError()
    }

    @ToJson
    fun toJson(value: StartupOffer): StartupOfferJson {
        throw NotImplementedError()
    }

}
