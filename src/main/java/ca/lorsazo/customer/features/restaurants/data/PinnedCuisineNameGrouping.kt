/*
 * Groups cuisine names by the name itself, so each distinct name forms one group of its
 * occurrences.
 */
package ca.lorsazo.customer.features.restaurants.data

class PinnedCuisineNameGrouping(private val source: Iterable<String>) : Grouping<String, String> {

  override fun keyOf(element: String): String {
    return element
  }

  override fun sourceIterator(): Iterator<String> {
    return source.iterator()
  }

}
