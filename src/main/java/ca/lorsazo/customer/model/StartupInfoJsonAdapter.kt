/*
 * Converts the wire-format startup payload into the domain StartupInfo, wrapping optional values
 * in Arrow Option. Moshi supplies a decoded StartupInfoJson to the first fromJson, which hands
 * each offer to the StartupOfferJson overload.
 */
package ca.lorsazo.customer.model

import arrow.core.Some
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

/**
 * Custom Moshi JsonAdapter for [StartupInfo]
 *
 * Create [StartupInfo] from [StartupInfoJson] and [StartupOfferJson]
 */
object StartupInfoJsonAdapter {

    @JsonClass(generateAdapter = true) data class StartupInfoJson(
        val customer: Customer,
        val activeOrders: List<OrderSummary>,
        val lastOrder: LastOrderJson,
        val config: CustomerConfig,
        val availableOffers: List<StartupOfferJson>
    )

    @JsonClass(generateAdapter = true) data class LastOrderJson(val orderNumber:Int?, val needsReview:Boolean?)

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

    @FromJson fun fromJson(json: StartupInfoJson): StartupInfo {
        /**
         * The customer field cannot be null in StartupInfoJson, so it is always wrapped in Some.
         */
        val customerO = Some(json.customer)
        val activeOrderO = json.activeOrders
        /**
         * tupled gives Some only when both Options are Some; for example, orderNumber 42 with
         * needsReview null yields None, so a partial last order is dropped.
         */
        val lastOrderO= tupled(json.lastOrder.orderNumber.toOption(),json.lastOrder.needsReview.toOption()).map {LastOrder(it.a,it.b)}
        val configO = json.config
        /**
         * This calls the StartupOfferJson overload below, chosen by argument type, so it does not
         * recurse into this method.
         */
        val availableOffersO = json.availableOffers.map { fromJson(it) }

        return StartupInfo(
            customerO, activeOrderO, lastOrderO, configO, availableOffersO
        )
    }

    @FromJson
    fun fromJson(json: StartupOfferJson): StartupOffer {
        // A null description or discountAmount becomes None, and the remaining fields are copied
        // under new names, such as minimumSubtotal to minimumCents.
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
}
