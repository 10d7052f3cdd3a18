/*
 * Emits the suggestion Either once unless the state is ActiveSearch, in which case an empty source
 * completes without emitting.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object SuggestionsStateSwitch : Function1<Pair<Either<*, List<SearchStub.SuggestionStub>>, SearchViewState>, ObservableSource<*>> {

  override fun invoke(pair: Pair<Either<*, List<SearchStub.SuggestionStub>>, SearchViewState>): ObservableSource<*> {
    // Left and Right values are both forwarded unchanged.
    val (content, state) = pair
    return when (state) {
      is SearchViewState.ActiveSearch -> Observable.empty<Any>()
      else -> Observable.just(content)
    }
  }
}
