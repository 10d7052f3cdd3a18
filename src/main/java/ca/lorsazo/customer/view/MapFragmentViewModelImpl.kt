/*
 * Turns order status changes and fragment lifecycle events into analytics payloads and a
 * snow-animation flag for the order tracker map. The view pushes data in through the Consumer
 * relays. Both subscriptions are made in init and are added to disposables.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.analytics.payloads.OrderUpdate

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.api.response.Order
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class MapFragmentViewModelImpl(
    remoteConfigService: RemoteConfigService,
    scheduler: Scheduler
) : MapFragmentViewModel() {

    /**
     * The relay starts at AWAITING_PAYMENT, so distinctUntilChanged below treats that status as
     * already seen and a later AWAITING_PAYMENT push is not tracked.
     */
    private val orderStatusChangedRelay = BehaviorRelay.createDefault<Order.Status>(Order.Status.AWAITING_PAYMENT)
    private val orderTrackerDataFetchedRelay = BehaviorRelay.create<OrderTrackerData>()
    private val fragmentLifeCycleStateRelay = PublishRelay.create<Lifecycle.Event>()
    private val startSnowFlakesAnimationRelay = PublishRelay.create<Boolean>()

    override val orderStatusChanged: Consumer<Order.Status> = orderStatusChangedRelay
    override val orderTrackerDataFetched: Consumer<OrderTrackerData> = orderTrackerDataFetchedRelay
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay
    /**
     * The flag comes from a PublishRelay that keeps no value, so a start or stop flag sent before
     * the view subscribes is lost.
     */
    override val startSnowFlakesAnimation: Observable<Boolean> = startSnowFlakesAnimationRelay.observeOn(scheduler)

    init {
        // withLatestFrom drops any status that arrives before the first tracker data, including
        // the initial default.
        disposables += orderStatusChangedRelay
            .distinctUntilChanged()
            .withLatestFrom(orderTrackerDataFetchedRelay)
            .subscribe { (orderStatus, orderTrackerData) ->
                trackPayload(OrderUpdate(orderTrackerData.order(), orderStatus))
            }
        // The remote config flag is read on every event, so changing it takes effect at the next
        // start or stop.
        disposables += fragmentLifeCycleStateRelay.filter {
                (it == Lifecycle.Event.ON_START || it == Lifecycle.Event.ON_STOP) && remoteConfigService.isOrderTrackerSnowEnabled()
            }
            .map { it == Lifecycle.Event.ON_START }
            .subscribe(startSnowFlakesAnimationRelay)
    }
}
