/*
 * Converts a nullable types.Tuple2 pair into an ObservableSource of a non-null arrow.core.Tuple2.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.Observable
import io.reactivex.ObservableSource

import types.Tuple2

// Emits the descriptions only when both are present.
internal object DescriptionsSourceMapper :
    (Tuple2<String?, String?>) -> ObservableSource<out arrow.core.Tuple2<String, String>> {
    override fun invoke(descriptions: Tuple2<String?, String?>): ObservableSource<out arrow.core.Tuple2<String, String>> {
        val first = descriptions._1
        val second = descriptions._2
        // For example, ("a", null) yields an empty source, and the null checks smart-cast both
        // values to String.
        return if (first != null && second != null) Observable.just(arrow.core.Tuple2(first, second)) else Observable.empty()
    }
}
