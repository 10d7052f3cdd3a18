package ca.lorsazo.customer.features.order.ui.details

import arrow.core.orNull
import com.lorretor.lorsazo_android.model.Cart
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

internal class OrderDetailsFragmentSetupSubscriptions5(
    private val fragment: OrderDetailsFragment,
) : (Cart) -> Unit {
    override fun invoke(cartReorder: Cart) {
        // The reorder uses the cart's restaurant and cart ids with this order's id. A failed
        // answer becomes null, which the map refuses: reOrderSubBuilder's onError then runs.
        fragment.reOrderSubBuilder.setCachedObservableAndSubscribe(
            RxJavaInterop.toV1Observable(fragment.legacyNetwork.reorder(
                cartReorder.restaurantId,
                cartReorder.cartId,
                fragment.order.id,
                fragment.buildReorderParams(),
            ).toObservable().map { reOrder ->
                reOrder.map { it!!.toJava() }.orNull()
            }, BackpressureStrategy.BUFFER)
        )
    }
}
