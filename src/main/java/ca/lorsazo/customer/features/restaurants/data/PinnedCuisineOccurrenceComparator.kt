/*
 * Orders cuisines by occurrences, highest first, because the arguments reach compareValuesBy
 * swapped.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.cuisine.model.Cuisine

class PinnedCuisineOccurrenceComparator : Comparator<Cuisine> {

  override fun compare(a: Cuisine, b: Cuisine): Int {
    return compareValuesBy(b, a, Cuisine::occurrences)
  }

}
