/*
 * Used as a flatMap-style step, it turns a types.Tuple2 of two nullable strings into an
 * ObservableSource. The pair comes out rebuilt as an arrow Tuple2 with non-null types.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.Observable
import io.reactivex.ObservableSource
import types.Tuple2

internal class OrderTrackerAndroidViewModelImplSetupOverviewAndRafButtonsDescriptions2 :
    Function1<Tuple2<*, *>, ObservableSource<arrow.core.Tuple2<String, String>>> {
    override fun invoke(p1: Tuple2<*, *>): ObservableSource<arrow.core.Tuple2<String, String>> {
        val first = p1._1 as String?
        val second = p1._2 as String?
        // Emits the pair only when both descriptions are present
        return if (first != null && second != null) {
            Observable.just(arrow.core.Tuple2(first, second))
        } else {
            // An empty Observable completes without emitting, so a flatMap drops this input
            // instead of passing nulls on.
            Observable.empty()
        }
    }
}
