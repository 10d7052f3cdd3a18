/*
 * Adapts a stored Kotlin function to the RxJava 2 Function interface so one class can stand in for
 * many map steps: apply hands the emitted value together with the stored function to the static
 * OrderHistoryViewModelImpl method that classId selects. Both constructor values are fixed, so an
 * instance routes every value to the same target. Input and function are typed loosely, so the
 * caller must pair each classId with a function whose types suit that target.
 */
package ca.lorsazo.customer.features.order.ui.history

import io.reactivex.functions.Function

/**
 * Rx mapping function that forwards to the view model callback selected by [classId].
 */
class OrderHistoryRxFunction(val function: Function1<*, *>, val classId: Int) : Function<Any, Any> {

    /**
     * Returns whatever the chosen target returns, with no casting or checking done here.
     */
    override fun apply(o: Any): Any {
        // Ids 0 to 23 each pick one target; any other id, for example 24 or -1, goes to
        // defaultMapping rather than throwing.
        return when (classId) {
            0 -> OrderHistoryViewModelImpl.cancelActiveOrdersLambda9(o, function)
            1 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda22(o, function)
            2 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda21(o, function)
            3 -> OrderHistoryViewModelImpl.handleSchedulerRequestLambda39(o, function)
            4 -> OrderHistoryViewModelImpl.handleSchedulerRequestLambda41(o, function)
            5 -> OrderHistoryViewModelImpl.handleSchedulerRequestLambda40(o, function)
            6 -> OrderHistoryViewModelImpl.handleSchedulerRequestLambda42(o, function)
            7 -> OrderHistoryViewModelImpl.handleSchedulerRequestLambda38(o, function)
            8 -> OrderHistoryViewModelImpl.orderHistoryListObLambda19(o, function)
            9 -> OrderHistoryViewModelImpl.nestedLambda4(o, function)
            10 -> OrderHistoryViewModelImpl.orderHistoryListObLambda16(o, function)
            11 -> OrderHistoryViewModelImpl.createReorderCartLambda29(o, function)
            12 -> OrderHistoryViewModelImpl.pastOrderListObservableLambda52(o, function)
            13 -> OrderHistoryViewModelImpl.pastOrderListObservableLambda50(o, function)
            14 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda11(o, function)
            15 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda10(o, function)
            16 -> OrderHistoryViewModelImpl.createReorderCartLambda31(o, function)
            17 -> OrderHistoryViewModelImpl.createReorderCartLambda32(o, function)
            18 -> OrderHistoryViewModelImpl.handleReorderLambda1(o, function)
            19 -> OrderHistoryViewModelImpl.getDeliveryAddressLambda44(o, function)
            20 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda0(o, function)
            21 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda1(o, function)
            22 -> OrderHistoryViewModelImpl.createDeliveryAddressLambda12(o, function)
            23 -> OrderHistoryViewModelImpl.deliveryAddressLambda17(o, function)
            else -> OrderHistoryViewModelImpl.defaultMapping(o, function)
        }
    }
}
