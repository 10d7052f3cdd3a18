/*
 * Emits the recent search list once unless the view state is ActiveSearch, where it emits nothing
 * and completes.
 */
package ca.lorsazo.customer.features.search.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object RecentSearchesSwitch : Function1<Pair<Pair<*, List<String>>, SearchViewState>, ObservableSource<*>> {
  override fun invoke(pair: Pair<Pair<*, List<String>>, SearchViewState>): ObservableSource<*> {
    // Only the list half of the inner pair is forwarded; the first element is ignored.
    val (recentSearches, state) = pair
    return when (state) {
      is SearchViewState.ActiveSearch -> Observable.empty<Any>()
      else -> Observable.just(recentSearches.second)
    }
  }
}
