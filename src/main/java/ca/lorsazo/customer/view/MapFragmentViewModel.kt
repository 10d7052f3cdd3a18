/*
 * Contract for the map fragment's view model: the fragment feeds in fetched order-tracker data,
 * order status changes and lifecycle events, and observes a Boolean stream for the snowflake
 * animation.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle

import com.lorretor.lorsazo_android.api.response.Order
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MapFragmentViewModel : AnalyticsViewModel() {
    abstract val startSnowFlakesAnimation: Observable<Boolean>
    abstract val orderTrackerDataFetched: Consumer<OrderTrackerData>
    abstract val orderStatusChanged: Consumer<Order.Status>
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
}
