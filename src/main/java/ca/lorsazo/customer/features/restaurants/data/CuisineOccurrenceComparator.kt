package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.cuisine.model.Cuisine

/**
 * Compares cuisines by occurrence count, from highest to lowest.
 *
 * @see sortedByDescending
 */
class CuisineOccurrenceComparator : Comparator<Cuisine> {

  /**
   * Arguments are swapped to sort descending, so 5 occurrences sorts before 2.
   */
  override fun compare(a: Cuisine, b: Cuisine): Int {
    return compareValuesBy(b, a, Cuisine::occurrences)
  }

}
