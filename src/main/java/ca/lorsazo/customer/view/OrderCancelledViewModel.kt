/*
 * Declares the contract for the order-cancelled screen's view model: Observable members stream
 * images, text and navigation out to the view, and Consumer members take its clicks and back
 * presses.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.model.Images
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OrderCancelledViewModel : ScreenViewModel(Screen.ORDER_CANCELLED) {
    abstract val loadImages: Observable<Either<Int, Tuple2<Option<Images>, Int>>>
    abstract val overlayImage: Observable<Int>
    abstract val messageText: Observable<String>
    abstract val supportButtonText: Observable<String>
    abstract val orderTrackerDetailClicked: Consumer<Unit>
    abstract val chatInButtonClicked: Consumer<Unit>
    abstract val backPressed: Consumer<Unit>
    /**
     * Emits the OrderCancelledNavigation destination the view should move to.
     */
    abstract val navigateTo: Observable<OrderCancelledNavigation>
}
