/*
 * Maps the OrderManager's OrderType to the app's OrderType by constant name; valueOf throws
 * IllegalArgumentException if the app enum has no constant with that name.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

internal object ManagerOrderTypeMapper : Function<com.lorretor.lorsazo_android.managers.OrderManager.OrderType, OrderType> {
    override fun apply(it: com.lorretor.lorsazo_android.managers.OrderManager.OrderType) = OrderType.valueOf(it.name)
}
