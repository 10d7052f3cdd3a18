/*
 * Emits the page as a one-item stream only when it is a valid index into the tile list, and
 * otherwise an empty stream; with 3 tiles, pages 0 to 2 pass and 3 or -1 do not.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.order.ui.TilesStub
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object OrderTrackerAndroidViewModelImplSelectedPage1 :
    Function1<Pair<Int, List<TilesStub>>, ObservableSource<out Int>> {
  override fun invoke(input: Pair<Int, List<TilesStub>>): ObservableSource<out Int> {
    val (page, tiles) = input
    return if (page in tiles.indices) {
      Observable.just(page)
    } else {
      Observable.empty()
    }
  }
}
