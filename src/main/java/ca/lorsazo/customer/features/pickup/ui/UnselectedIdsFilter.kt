/*
 * From an optional list of ids, keeps only the ids that are absent from the second list. None
 * gives an empty list.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

private object UnselectedIdsFilter : Function1<Pair<Option<List<String>>, List<String>>, List<String>> {
  override operator fun invoke(pair: Pair<Option<List<String>>, List<String>>) =
    when (pair.first) {
      None -> listOf()
      is Some -> (pair.first as Some<List<String>>).t.filter { it !in pair.second }
    }
}
