/*
 * Orders cuisines by pinned position, lowest first, treating a null position as zero.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.cuisine.model.Cuisine

class CuisinePinnedPositionComparator : Comparator<Cuisine> {

  override fun compare(a: Cuisine, b: Cuisine): Int {
    return compareValuesBy(a, b) { it.pinnedPosition ?: 0 }
  }

}
