/*
 * Maps Moshi's bilingual carousel JSON to the single-language Carousel model and back. Reading
 * keeps one language per text, chosen by SupportedLocale.default at each call; writing copies that
 * kept text into both language fields, so the dropped language cannot be recovered.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object CarouselJsonAdapter {
    @FromJson
    fun fromJson(json: CarouselJson): Carousel {
        // Only the three listed French locales get fr; every other locale falls back to en.
        val name = when (SupportedLocale.default) {
            SupportedLocale.CANADA_FRENCH,
            SupportedLocale.FRANCE,
            SupportedLocale.FRENCH,
            -> json.name.fr
            else -> json.name.en
        }
        // A missing subtitle object stays null whichever language is chosen.
        val subtitle = when (SupportedLocale.default) {
            SupportedLocale.CANADA_FRENCH,
            SupportedLocale.FRANCE,
            SupportedLocale.FRENCH,
            -> json.subtitle?.fr
            else -> json.subtitle?.en
        }
        return Carousel(name, subtitle, json.restaurants)
    }

    @ToJson
    fun toJson(value: Carousel): CarouselJson {
        return CarouselJson(CarouselNameJson(value.name, value.name), value.subtitle?.let { CarouselSubtitleJson(it, it) }, value.restaurants)
    }

    /**
     * Generated adapters handle this raw wire shape, and the annotated methods above turn it into
     * Carousel.
     */
    @JsonClass(generateAdapter = true)
    internal data class CarouselJson(
        val name: CarouselNameJson,
        val subtitle: CarouselSubtitleJson?,
        val restaurants: List<RestaurantSummary>,
    )

    @JsonClass(generateAdapter = true)
    internal data class CarouselNameJson(val en: String, val fr: String)

    @JsonClass(generateAdapter = true)
    internal data class CarouselSubtitleJson(val en: String, val fr: String)
}
