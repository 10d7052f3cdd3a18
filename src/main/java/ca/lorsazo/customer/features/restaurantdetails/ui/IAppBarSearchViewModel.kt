/*
 * Declares the contract for the app bar search view model. It takes Consumer inputs for mode,
 * query, clicks and expansion progress and exposes Observable outputs derived from them, built on
 * DisposableViewModel.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class IAppBarSearchViewModel : DisposableViewModel() {
  abstract val updateMode: Consumer<SearchBarViewModes>
  abstract val viewMode: Observable<SearchBarViewModes>
  abstract val searchingMode: Observable<Boolean>
  abstract val cancelButtonClicked: Consumer<Unit>
  abstract val searchClicked: Consumer<Unit>
  abstract val updateSearchQuery: Consumer<String>
  abstract val searchQuery: Observable<String>
  abstract val searchQueryChanged: Consumer<String>
  abstract val searchSelected: Observable<Unit>
  abstract val isClearSearchVisible: Observable<Boolean>
  abstract val expanded: Consumer<Float>
  abstract val clearSearchClick: Consumer<Unit>
  abstract val searchExpanded: Observable<Boolean>
  abstract val canShowCancelButton: Observable<Boolean>
  abstract val expandedProgress: Observable<Float>

  /**
   * Expansion progress runs from MOTION_START (0) to MOTION_END (1). The implementation treats
   * progress above MOTION_MEDIUM as expanded.
   */
  companion object {
    const val MOTION_START = 0.0f
    const val MOTION_MEDIUM = 0.5f
    const val MOTION_END = 1.0f
  }
}
