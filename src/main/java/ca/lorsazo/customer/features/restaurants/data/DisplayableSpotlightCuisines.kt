package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.cuisine.model.Cuisine

/**
 * Picks out the relevant cuisines for the spotlight carousel.
 *
 * Keeps only displayable spotlight cuisines that have a background image URL, and at most nine
 * of them.
 */
internal object DisplayableSpotlightCuisines: (List<Cuisine>) -> List<Cuisine> {

  override fun invoke(cuisines: List<Cuisine>): List<Cuisine> {
    // Filtering runs before the limit of nine, so hidden or imageless cuisines never take a slot.
    // Null and empty URLs are both rejected.
    return cuisines
        .filter { cuisine ->
          cuisine.isDisplayable() &&
              !cuisine.backgroundUrl.isNullOrEmpty() &&
              cuisine.spotlight
        }
        .take(9)
  }

}
