/*
 * Declares the checkout order-params screen contract: text and icon streams for the title, address
 * and time, and consumers for the edit and directions clicks. It also declares visibility streams
 * for the warning and directions button, and outputs that open the drop-down or directions with a
 * string.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.view.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutOrderParamsViewModel : AnalyticsViewModel(), CheckoutOrderParamsComponent {

    abstract val titleText: Observable<String>
    abstract val addressIcon: Observable<Int>
    abstract val addressText: Observable<String>
    abstract val timeIcon: Observable<Int>
    abstract val timeText: Observable<String>

    abstract val editOrderParamsClicked: Consumer<Unit>
    abstract val getDirectionsClicked: Consumer<Unit>

    abstract val nonDelcoWarningVisible: Observable<Boolean>
    abstract val directionsButtonVisible: Observable<Boolean>

    /**
     * Repeats the component's stream as abstract, so subclasses must supply it.
     */
    abstract override val openOrderParamsDropDown: Observable<Unit>
    abstract val openDirections: Observable<String>
}
