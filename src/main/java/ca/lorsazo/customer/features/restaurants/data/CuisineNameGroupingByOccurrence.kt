package ca.lorsazo.customer.features.restaurants.data

/**
 * Groups together cuisine occurrences by key, in this case the name of the cuisine.
 *
 * @see groupingBy
 */
class CuisineNameGroupingByOccurrence(private val source: Iterable<String>) : Grouping<String, String> {

  /**
   * Each name is its own key, so eachCount() gives occurrences per exact name.
   */
  override fun keyOf(element: String): String {
    return element
  }

  override fun sourceIterator(): Iterator<String> {
    return source.iterator()
  }

}
