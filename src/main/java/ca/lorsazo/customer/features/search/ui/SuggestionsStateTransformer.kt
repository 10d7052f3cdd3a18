/*
 * For an Initial state, fetches suggested searches, formats Right values and pairs each with the
 * latest view state, then gates them through SuggestionsStateSwitch.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.reactive.mapRight
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.withLatestFrom

internal class SuggestionsStateTransformer constructor(
  private val viewModel: SearchViewModelImpl
) : Function1<SearchViewState.InactiveSearch.Initial, ObservableSource<*>> {
  override fun invoke(it: SearchViewState.InactiveSearch.Initial): ObservableSource<*> {
    // withLatestFrom drops results that arrive before the state machine has emitted any update,
    // and switchMap discards the previous inner source when a new pair arrives.
    return viewModel.restaurantSearchService.suggestedSearches().mapRight(SuggestionFormatting(viewModel.formatter)).withLatestFrom(viewModel.stateMachine.updates())
      .switchMap(SuggestionsStateSwitch)
  }
}
