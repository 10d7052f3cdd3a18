/*
 * Declares an abstract header view model built on AnalyticsViewModel and HeaderViewComponent. It
 * adds layout streams, button-click and lifecycle inputs, selection and address state, and dialog
 * triggers, all of which a subclass must supply.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class HeaderViewModel : AnalyticsViewModel(), HeaderViewComponent {
    /**
     * This stream uses Kotlin's Pair, unlike the Tuple2 that scrollChanged takes in
     * HeaderViewComponent.
     */
    abstract val scrollWithAnimation: Observable<Pair<Int, Int>>
    abstract val translationY: Observable<Float>
    abstract val transitionProgress: Observable<Float>
    abstract val endTransitionId : Observable<Int>
    abstract val height : Observable<Int>

    /**
     * These are click inputs; each one takes Unit, so only the event itself is passed.
     */
    abstract val yourAccountButtonClicked: Consumer<Unit>
    abstract val addressButtonClicked: Consumer<Unit>
    abstract val deliveryButtonClicked: Consumer<Unit>
    abstract val pickupButtonClicked: Consumer<Unit>
    abstract val clearCartButtonClicked: Consumer<Unit>

    abstract val pickupButtonIsSelected: Observable<Boolean>
    abstract val deliveryButtonIsSelected: Observable<Boolean>

    abstract val addressText: Observable<String>

    abstract val preOrderTextAlphaAlpha: Observable<Float>

    /**
     * These Unit-valued streams signal when to show each dialog and carry no data.
     */
    abstract val showInvalidCartDialog: Observable<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>

    abstract val onViewCreated: Consumer<Unit>
    abstract val parentFragment: Consumer<Unit>
    abstract val showTooltip: Observable<Unit>

    abstract val statusBarHeightChanged: Consumer<Int>

}
