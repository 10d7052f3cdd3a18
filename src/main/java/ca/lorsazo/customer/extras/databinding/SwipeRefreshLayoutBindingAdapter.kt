/*
 * Binds a SwipeRefreshLayout to reactive streams: one Boolean stream allows or blocks pulling,
 * another shows the indicator, and pull gestures go out as Unit events.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface SwipeRefreshLayoutBindingAdapter {
    fun setEnable(view: SwipeRefreshLayout, observable: Observable<Boolean>)

    fun setIndicatorVisible(view: SwipeRefreshLayout, observable: Observable<Boolean>)

    fun setOnRefreshListener(view: SwipeRefreshLayout, consumer: Consumer<in Unit>)
}
