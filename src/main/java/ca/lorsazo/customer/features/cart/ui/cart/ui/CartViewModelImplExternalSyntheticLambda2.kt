package ca.lorsazo.customer.features.cart.ui.cart.ui

import io.reactivex.functions.Consumer

// Dispatches to one of two CartViewModelImpl helpers, chosen by classId
class CartViewModelImplExternalSyntheticLambda2(
    private val function: (Any) -> Unit,
    private val classId: Int,
) : Consumer<Any> {
    override fun accept(obj: Any) {
        // classId 0 routes to acceptFunction; any other value goes to acceptFunctionAlt, so no id
        // throws.
        when (classId) {
            0 -> CartViewModelImpl.acceptFunction(obj, function)
            else -> CartViewModelImpl.acceptFunctionAlt(obj, function)
        }
    }
}
