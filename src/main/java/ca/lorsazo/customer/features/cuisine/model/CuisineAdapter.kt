/*
 * Builds Cuisine models from a CuisinesJson payload for Moshi: fromJson maps each CuisineJson
 * through deserializeCuisine, which picks titles out of the name map by language key. Writing back
 * is not supported, so toJson always throws NotImplementedError.
 */
package ca.lorsazo.customer.features.cuisine.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.data.getOption

import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CuisineAdapter {

  /**
   * The "en" entry of the name map becomes the Cuisine id and the current-locale entry becomes the
   * display title; either falls back to an empty string when its key is absent.
   */
  private fun deserializeCuisine(cuisine: CuisineJson): Cuisine {
    val id = cuisine.name
    val locale = LocaleUtilities.getCurrentSupportedLocale()
    val frTitle: Option<String> = id.getOption(LocaleUtilities.getLanguageCode(locale))
    val enTitle: Option<String> = id.getOption("en")
    val englishTitle = when (enTitle) {
      None -> ""
      is Some<String> -> enTitle.t
    }
    val title = when (frTitle) {
      None -> ""
      is Some<String> -> frTitle.t
    }
    val spotlight = cuisine.spotlight
    // A cuisine with no title in the current language is marked disabled, so isDisplayable will
    // reject it whatever the server's enabled flag says.
    val enabled = cuisine.enabled && frTitle.isDefined()
    return Cuisine(
        englishTitle,
        title,
        spotlight,
        enabled,
        cuisine.image_url,
        0,
        cuisine.pinnedPosition
    )
  }

  @FromJson
  fun fromJson(json: CuisinesJson): List<Cuisine> {
    val cuisines = json.cuisines.map { cuisine -> deserializeCuisine(cuisine) }
    return cuisines
  }

  @ToJson
  fun toJson(value: List<Cuisine>): CuisinesJson {
    throw NotImplementedError()
  }

  @JsonClass(generateAdapter = true)
  data class CuisinesJson(val cuisines: List<CuisineJson>)

  @JsonClass(generateAdapter = true)
  data class CuisineJson(
    val name: Map<String, String>,
    val spotlight: Boolean,
    val enabled: Boolean,
    val image_url: String?,
    val pinnedPosition: Int?
  )
}
