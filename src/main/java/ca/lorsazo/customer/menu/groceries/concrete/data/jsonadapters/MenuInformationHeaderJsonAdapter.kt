/*
 * Converts between the domain MenuInformationHeader and its wire form MenuInformationHeaderJson,
 * as a Moshi adapter whose @ToJson and @FromJson methods Moshi calls whenever it meets the domain
 * type. On writing, Moshi serialises the returned MenuInformationHeaderJson with its generated
 * adapter; on reading, it parses that class first and hands it to fromJson. Nested optional parts
 * go through their own adapters' toJson and fromJson, while score, banner and offers objects pass
 * through unchanged. Field names differ between the two sides, so each method pairs them by hand,
 * such as address with location and menuItemSpecialInstructions with allowsSpecialInstructions.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.menu.core.models.HoursJsonAdapter
import ca.lorsazo.customer.menu.core.models.HoursJsonAdapter.HoursJson
import ca.lorsazo.customer.menu.core.models.offers.Offers
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.AdditionalInformationText
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Banner
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DeliveryFees
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DisclaimerModal
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.EstimatedDeliveryTime
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuDisclaimer
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Score
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AdditionalInformationTextAdapter.AdditionalInformationTextJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AvailabilityJsonAdapter.AvailabilityJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DeliveryFeesJsonAdapter.DeliveryFeesJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.DisclaimerModalJsonAdapter.DisclaimerModalJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.MenuDisclaimerJsonAdapter.MenuDisclaimerJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Holds no state, so one instance can be shared, and its methods are only used once it is added to
 * a Moshi builder as an adapter object.
 */
internal object MenuInformationHeaderJsonAdapter {

    /**
     * Writes a Score object for every header, even one with an empty score string, and never
     * writes isNew. Reading the result back through fromJson therefore gives isNew false, because
     * fromJson sets isNew only when score is absent. The unavailable reason is always written as
     * null.
     */
    @ToJson
    fun toJson(value: MenuInformationHeader): MenuInformationHeaderJson {
        // Each nested optional value is converted only when non-null and otherwise stays null.
        // Every upcomingSchedule entry is converted one by one, so an empty schedule writes an
        // empty list.
        return MenuInformationHeaderJson(
            id = value.id,
            name = value.name,
            timeZone = value.timeZone,
            score = Score(
                value = value.scoreInt,
                formattedStr = value.score,
            ),
            imageUrl = value.imageUrl,
            location = value.address,
            estimatedTime = value.estimatedDeliveryTime?.let(EstimatedDeliveryTimeJsonAdapter::toJson),
            deliveryFees = value.deliveryFeeInformation?.let(DeliveryFeesJsonAdapter::toJson),
            availability = AvailabilityJsonAdapter.AvailabilityJson(
                available = value.isOpen,
                opensAt = value.openingTime,
                unavailableReason = null
            ),
            banners = value.banner,
            disclaimerModal = value.disclaimerModal?.let(DisclaimerModalJsonAdapter::toJson),
            menuDisclaimer = value.menuDisclaimer?.let(MenuDisclaimerJsonAdapter::toJson),
            offers = value.offers,
            upcomingSchedule = value.upcomingSchedule.map(HoursJsonAdapter::toJson),
            allowsSpecialInstructions = value.menuItemSpecialInstructions,
            additionalInfoText = value.additionalInfoText?.let(AdditionalInformationTextAdapter::toJson),
        )
    }

    /**
     * Runs after the generated adapter has parsed the body. Because id, timeZone, offers and
     * upcomingSchedule are non-null there, a body lacking any of them fails during parsing, before
     * this method runs. For example, availability {available: true, opensAt: null} gives isOpen
     * true with openingTime null, and a score with value 4 keeps scoreInt 4 and isNew false.
     */
    @FromJson
    fun fromJson(json: MenuInformationHeaderJson): MenuInformationHeader {
        // A missing score object becomes scoreInt 0, an empty score string and isNew true (a partner without a score is new). A
        // missing availability object reads as closed with no opening time. A missing name,
        // location or allowsSpecialInstructions becomes an empty string or false. Nested optional
        // objects are converted only when present, and stay null otherwise.
        return MenuInformationHeader(
            id = json.id,
            timeZone = json.timeZone,
            name = json.name.orEmpty(),
            scoreInt = json.score?.value ?: 0,
            score = json.score?.formattedStr.orEmpty(),
            isNew = json.score == null,
            isOpen = json.availability?.available ?: false,
            address = json.location.orEmpty(),
            openingTime = json.availability?.opensAt,
            imageUrl = json.imageUrl,
            estimatedDeliveryTime = json.estimatedTime?.let(EstimatedDeliveryTimeJsonAdapter::fromJson),
            deliveryFeeInformation = json.deliveryFees?.let(DeliveryFeesJsonAdapter::fromJson),
            banner = json.banners,
            disclaimerModal = json.disclaimerModal?.let(DisclaimerModalJsonAdapter::fromJson),
            menuDisclaimer = json.menuDisclaimer?.let(MenuDisclaimerJsonAdapter::fromJson),
            offers = json.offers,
            upcomingSchedule = json.upcomingSchedule.map { HoursJsonAdapter.fromJson(it) },
            menuItemSpecialInstructions = json.allowsSpecialInstructions ?: false,
            additionalInfoText = json.additionalInfoText?.let(AdditionalInformationTextAdapter::fromJson),
        )
    }

    /**
     * Mirrors the response body, with each key name set explicitly: the key estimatedMinutesDelta
     * fills estimatedTime, and banner fills banners. Score, Banner and Offers are domain types
     * used as they are, so their own shape and adapters decide how those keys parse. The other
     * nested objects use the wire classes of their adapters.
     */
    @JsonClass(generateAdapter = true)
    internal data class MenuInformationHeaderJson(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String?,
        @Json(name = "timeZone")
        val timeZone: String,
        @Json(name = "score")
        val score: Score?,
        @Json(name = "imageUrl")
        val imageUrl: String?,
        @Json(name = "location")
        val location: String?,
        @Json(name = "estimatedMinutesDelta")
        val estimatedTime: EstimatedDeliveryTimeJson?,
        @Json(name = "deliveryFees")
        val deliveryFees: DeliveryFeesJson?,
        @Json(name = "availability")
        val availability: AvailabilityJson?,
        @Json(name = "banner")
        val banners: Banner?,
        @Json(name = "disclaimerModal")
        val disclaimerModal: DisclaimerModalJson?,
        @Json(name = "menuDisclaimer")
        val menuDisclaimer: MenuDisclaimerJson?,
        @Json(name = "offers")
        val offers: Offers,
        @Json(name = "upcomingSchedule")
        val upcomingSchedule: List<HoursJson>,
        @Json(name = "allowsSpecialInstructions")
        val allowsSpecialInstructions: Boolean?,
        @Json(name = "additionalInfoText")
        val additionalInfoText: AdditionalInformationTextJson?
    )
}
