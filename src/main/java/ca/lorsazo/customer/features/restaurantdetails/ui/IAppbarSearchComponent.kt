/*
 * Declares the view side of the app bar search: click, query and expansion inputs as Consumers,
 * and mode, query and selection as Observables.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface IAppbarSearchComponent {
  val viewMode: Observable<SearchBarViewModes>
  val backButtonClicked: Consumer<Unit>
  val searchButtonClicked: Consumer<Unit>
  val searchQuery: Observable<String>
  val editTextQuery: Consumer<String>
  val searchSelected: Observable<Unit>
  val expanded: Consumer<Float>
}
