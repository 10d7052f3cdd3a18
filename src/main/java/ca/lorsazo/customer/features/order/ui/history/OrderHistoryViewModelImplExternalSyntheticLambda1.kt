/*
 * Adapts a stored Kotlin function to the RxJava 2 Consumer interface so one class can act as many
 * subscriber callbacks: accept passes each emitted value and the stored function to the static
 * OrderHistoryViewModelImpl method chosen by classId. Since accept returns nothing, every target
 * acts only through side effects. Both constructor values are fixed and loosely typed, so each
 * classId must be paired with a function suited to that target.
 */
package ca.lorsazo.customer.features.order.ui.history

import io.reactivex.functions.Consumer

/**
 * Rx consumer that forwards to the view model callback selected by [classId].
 */
class OrderHistoryRxConsumer(val function: Function1<*, *>, val classId: Int) : Consumer<Any> {

    /**
     * Nothing here catches exceptions; any thrown by a target propagates out of accept.
     */
    override fun accept(o: Any) {
        // Ids 0 through 23 each map to a single target; any other id, such as 24 or -1, goes to
        // defaultAction instead of throwing.
        when (classId) {
            0 -> OrderHistoryViewModelImpl.canceledOrderTapLambda48(o, function)
            1 -> OrderHistoryViewModelImpl.cancelledOrderLambda10(o, function)
            2 -> OrderHistoryViewModelImpl.completedOrderTapLambda49(o, function)
            3 -> OrderHistoryViewModelImpl.addToScheduleLambda22(o, function)
            4 -> OrderHistoryViewModelImpl.addToScheduleLambda19(o, function)
            5 -> OrderHistoryViewModelImpl.activeOrderTapLambda50(o, function)
            6 -> OrderHistoryViewModelImpl.allowDeliveryLambda8(o, function)
            7 -> OrderHistoryViewModelImpl.dialogAddressMapShownLambda38(o, function)
            8 -> OrderHistoryViewModelImpl.getOrderChangesLambda77(o, function)
            9 -> OrderHistoryViewModelImpl.getChangeOrderDeliveryMethodDialogLambda32(o, function)
            10 -> OrderHistoryViewModelImpl.createOrderChangeHistoryListLambda16(o, function)
            11 -> OrderHistoryViewModelImpl.getCancelOrderConfirmationDialogLambda20(o, function)
            12 -> OrderHistoryViewModelImpl.displayOrderListLambda71(o, function)
            13 -> OrderHistoryViewModelImpl.closeLambda4(o, function)
            14 -> OrderHistoryViewModelImpl.displayActiveOrdersLambda2(o, function)
            15 -> OrderHistoryViewModelImpl.createOptionalsOnOrderTapLambda23(o, function)
            16 -> OrderHistoryViewModelImpl.closeDeliveryAddressLambda6(o, function)
            17 -> OrderHistoryViewModelImpl.displayOrderListLambda54(o, function)
            18 -> OrderHistoryViewModelImpl.displayActiveOrdersLambda3(o, function)
            19 -> OrderHistoryViewModelImpl.allowDeliveryLambda7(o, function)
            20 -> OrderHistoryViewModelImpl.initializeLambda96(o, function)
            21 -> OrderHistoryViewModelImpl.getConnectionErrorLambda2(o, function)
            22 -> OrderHistoryViewModelImpl.getChangeOrderDeliveryTimeDialogLambda30(o, function)
            23 -> OrderHistoryViewModelImpl.getDirectionsLambda33(o, function)
            else -> OrderHistoryViewModelImpl.defaultAction(o, function)
        }
    }
}
