/*
 * Turns an index and a tab list into a stream that emits the index only when it is a valid
 * position in the list.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.Observable
import io.reactivex.ObservableSource

private object OrderTrackerAndroidViewModelImplSelectedPage1 : (Pair<Int, List<*>>) -> ObservableSource<Int> {
  override fun invoke(pair: Pair<Int, List<*>>): ObservableSource<Int> {
      val (index, tabs) = pair
      // For example, index 2 with 3 tabs emits 2, while index 3 or -1 completes without emitting.
      return if (index in 0 until tabs.size) {
          Observable.just(index)
      } else {
          Observable.empty()
      }
  }
}
