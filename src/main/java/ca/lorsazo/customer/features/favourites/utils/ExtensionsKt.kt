/*
 * Checks whether a carousel title is the favourites carousel by looking for a fixed phrase per
 * locale; a substring test, so longer titles containing the phrase still match.
 */
package ca.lorsazo.customer.features.favourites.utils

import ca.lorsazo.customer.locale.SupportedLocale

fun isFavouriteCarouselTitle(
    carouselTitle: String,
    locale: SupportedLocale
): Boolean = when (locale) {
    SupportedLocale.CANADA_ENGLISH -> carouselTitle.contains("Favourites Near You")
    SupportedLocale.CANADA_FRENCH, SupportedLocale.FRANCE, SupportedLocale.FRENCH -> carouselTitle.contains("Tes favoris à proximité")
}
