/*
 * Abstract header view model that adds analytics and extra members to the header contract.
 * Consumer members take view events: status bar height, view creation, and address, pickup,
 * delivery, account and clear cart clicks. Observable members drive transition and layout values,
 * dialogs, the address text, the pickup or delivery selection and the tooltip.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Pair
import kotlin.Unit

abstract class HeaderViewModel : AnalyticsViewModel(), HeaderViewComponent {
    abstract val statusBarHeightChanged: Consumer<Int>
    abstract val onViewCreated: Consumer<Unit>
    abstract val showInvalidCartDialog: Observable<Unit>
    abstract val clearCartButtonClicked: Consumer<Unit>

    abstract val transitionProgress: Observable<Float>
    abstract val translationY: Observable<Float>
    abstract val height: Observable<Int>
    abstract val preOrderTextAlphaAlpha: Observable<Float>
    abstract val endTransitionId: Observable<Int>

    /**
     * Uses kotlin.Pair, unlike the arrow Tuple2 that scrollChanged takes in HeaderViewComponent.
     */
    abstract val scrollWithAnimation: Observable<Pair<Int, Int>>
    abstract val yourAccountButtonClicked: Consumer<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val addressText: Observable<String>

    abstract val addressButtonClicked: Consumer<Unit>
    abstract val pickupButtonClicked: Consumer<Unit>
    abstract val deliveryButtonClicked: Consumer<Unit>

    abstract val pickupButtonIsSelected: Observable<Boolean>
    abstract val deliveryButtonIsSelected: Observable<Boolean>
    abstract val showTooltip: Observable<Unit>
}
