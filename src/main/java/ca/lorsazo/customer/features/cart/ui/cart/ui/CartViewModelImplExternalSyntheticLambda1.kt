package ca.lorsazo.customer.features.cart.ui.cart.ui

import io.reactivex.functions.Function

// Dispatches to one of two CartViewModelImpl helpers, chosen by classId
class CartViewModelImplExternalSyntheticLambda1(
    private val function: (Any) -> Any,
    private val classId: Int,
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        // Only classId 0 selects applyFunction; every other value, including negatives, goes to
        // applyFunctionAlt.
        return when (classId) {
            0 -> CartViewModelImpl.applyFunction(obj, function)
            else -> CartViewModelImpl.applyFunctionAlt(obj, function)
        }
    }
}
