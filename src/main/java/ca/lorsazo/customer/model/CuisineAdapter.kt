/*
 * Converts a Moshi-parsed cuisines payload into Cuisine models: fromJson maps each CuisineJson
 * through deserializeCuisine, which picks names by language from the localized name map.
 */
package ca.lorsazo.customer.model

import arrow.core.getOrElse
import arrow.core.toOption
import arrow.data.getOption
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object CuisineAdapter {
    @JsonClass(generateAdapter = true)
    data class CuisineJson(val name: Map<String, String>,
            val spotlight: Boolean,
            val enabled: Boolean,
            val image_url: String?)

    @JsonClass(generateAdapter = true)
    data class CuisinesJson(val cuisines: List<CuisineJson>)

    @FromJson
    fun fromJson(json: CuisinesJson) = json.cuisines.map(this::deserializeCuisine)

    /**
     * Id comes from the "en" name and title from the current language's name, each "" if absent. A
     * missing title disables the cuisine, so {"en":"Thai"} under "fr" gives title "" and enabled
     * false. Occurrences stays 0.
     */
    private fun deserializeCuisine(json: CuisineJson): Cuisine {
        val name = json.name
        val language = LocaleUtilities.getCurrentSupportedLanguage()
        val maybeName = name.getOption(language)
        return Cuisine(
                id = json.name.getOption("en").getOrElse { "" },
                title = maybeName.getOrElse { "" },
                spotlight = json.spotlight,
                enabled = json.enabled && maybeName.isDefined(),
                backgroundUrl = json.image_url.toOption()
        )
    }
}
