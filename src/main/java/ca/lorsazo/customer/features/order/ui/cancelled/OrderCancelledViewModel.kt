/*
 * Declares the contract for the cancelled-order screen. The view pushes clicks and back presses
 * into the Consumer inputs, then observes navigation events and the display streams.
 * Screen.ORDER_CANCELLED is passed to the base class.
 */
package ca.lorsazo.customer.features.order.ui.cancelled

import ca.lorsazo.customer.shim.restaurant.Images
import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OrderCancelledViewModel : ScreenViewModel(Screen.ORDER_CANCELLED) {
    abstract val chatInButtonClicked: Consumer<Unit>
    abstract val orderTrackerDetailClicked: Consumer<Unit>
    abstract val navigateTo: Observable<OrderCancelledNavigation>
    abstract val backPressed: Consumer<Unit>

    /**
     * Left carries a drawable resource id. Right carries the optional restaurant images together
     * with a drawable id.
     */
    abstract val loadImages: Observable<Either<Int, Tuple2<Option<Images>, Int>>>
    abstract val messageText: Observable<String>
    abstract val supportButtonText: Observable<String>
    abstract val overlayImage: Observable<Int>
}
