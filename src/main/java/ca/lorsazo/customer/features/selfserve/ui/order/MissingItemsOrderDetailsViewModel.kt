/*
 * Declares the contract between the missing-items order details screen and its logic: display
 * state and one-off events flow out as RxJava Observables, and user actions and the loaded order
 * flow in through Consumers. Implementations supply every stream, and the ScreenViewModel base is
 * tied to the MISSING_ITEMS_ORDER_DETAILS screen.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import arrow.core.Tuple2

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderDetailsListElement
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem
import ca.lorsazo.customer.network.model.NetworkError

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsOrderDetailsViewModel : ScreenViewModel(Screen.MISSING_ITEMS_ORDER_DETAILS) {
    abstract val completionTime: Observable<String>
    abstract val disclaimer: Observable<String>
    abstract val errorFetchingOrderDetails: Observable<NetworkError>
    abstract val hasAlcoholItems: Observable<Boolean>
    abstract val isLoading: Observable<Boolean>
    /**
     * Emits MissingItemsOrderDetailsNavigation values; reportItem takes the same
     * MissingItemsOrderItem type that ReportItem carries.
     */
    abstract val navigateTo: Observable<MissingItemsOrderDetailsNavigation>
    abstract val orderItems: Observable<List<MissingItemsOrderDetailsListElement>>
    abstract val orderNumber: Observable<String>
    abstract val orderTotal: Observable<String>
    abstract val requestItemsQuantity: Observable<String>
    abstract val restaurantName: Observable<String>
    /**
     * Both elements of the pair are star-projected, so subscribers must cast each one themselves.
     */
    abstract val showAlcoholItemDialog: Observable<Tuple2<*, *>>
    abstract val showDisclaimer: Observable<Boolean>
    abstract val showViewRequestBottomSheet: Observable<Boolean>
    abstract val wholeOrderWrongVisiblity: Observable<Boolean>
    abstract val updateRequestInfo: Consumer<Unit>
    abstract val reviewRequest: Consumer<Unit>
    abstract val reportItem: Consumer<MissingItemsOrderItem>
    /**
     * Takes a whole MissingItemsOrder, unlike triggerOrderFetch, which carries no payload.
     */
    abstract val order: Consumer<MissingItemsOrder>
    abstract val triggerOrderFetch: Consumer<Unit>
    abstract val reportWholeOrder: Consumer<Unit>
}
