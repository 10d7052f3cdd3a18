/*
 * Declares the streams and click consumers that the order parameters layout binds to, and
 * subclasses supply them. The observables carry display text, icon resource ids and visibility
 * flags. The two Consumers receive clicks. openOrderParamsDropDown is declared abstract again to
 * fulfil CheckoutOrderParamsComponent.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class CheckoutOrderParamsViewModel : AnalyticsViewModel(), CheckoutOrderParamsComponent {
    abstract val addressText: Observable<String>
    abstract val titleText: Observable<String>
    abstract val addressIcon: Observable<Int>
    /**
     * Emits unencoded directions text, which the fragment encodes itself.
     */
    abstract val openDirections: Observable<String>
    abstract val timeText: Observable<String>
    abstract val timeIcon: Observable<Int>
    abstract override val openOrderParamsDropDown: Observable<Unit>
    abstract val editOrderParamsClicked: Consumer<*>
    abstract val getDirectionsClicked: Consumer<*>
    abstract val locationWarningVisible: Observable<Boolean>
    abstract val nonDelcoWarningVisible: Observable<Boolean>
    abstract val nonDelcoWarningText: Observable<String>

    abstract val directionsButtonVisible: Observable<Boolean>
}
