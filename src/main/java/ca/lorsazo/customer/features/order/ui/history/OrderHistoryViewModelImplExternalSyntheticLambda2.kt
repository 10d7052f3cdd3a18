/*
 * One object serves as com.annimon.stream Function, Predicate and Consumer around a single stored
 * function, and each role calls its own static target; apply goes to HandleSchedulerRequestMapper,
 * while accept and test go to OrderHistoryViewModelImpl.
 */
package ca.lorsazo.customer.features.order.ui.history

import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate

/**
 * Stream callback that forwards each role to its view model callback.
 */
class OrderHistoryStreamCallback(val function: Function1<*, *>) :
    Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {

    override fun accept(o: Any?) {
        OrderHistoryViewModelImpl.orderChangesLambda53(o, function)
    }

    override fun apply(o: Any?): Any? {
        return HandleSchedulerRequestMapper.deliveryAddressLambda32(o, function)
    }

    override fun test(o: Any?): Boolean {
        return OrderHistoryViewModelImpl.createOptionalsOnOrderTapLambda44(o, function)
    }
}
