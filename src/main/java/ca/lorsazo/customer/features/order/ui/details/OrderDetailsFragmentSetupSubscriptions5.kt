package ca.lorsazo.customer.features.order.ui.details

import com.lorretor.lorsazo_android.model.Cart

internal class OrderDetailsFragmentSetupSubscriptions5(
    private val fragment: OrderDetailsFragment,
) : (Cart) -> Unit {
    override fun invoke(cartReorder: Cart) {
        // The reorder uses the cart's restaurant and cart ids with this order's id. An empty
        // result becomes null downstream, and a contained null throws.
        fragment.reOrderSubBuilder.setCachedObservableAndSubscribe(
            fragment.legacyNetwork.reorder(
                cartReorder.restaurantId,
                cartReorder.cartId,
                fragment.order.id,
                fragment.buildReorderParams(),
            ).toObservable().map { reOrder ->
                reOrder.map { it!!.toJava() }.orNull()
            }.toV1Observable()
        )
    }
}
