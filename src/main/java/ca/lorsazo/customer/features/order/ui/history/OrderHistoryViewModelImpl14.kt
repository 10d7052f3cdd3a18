/*
 * Loads a reorder cart for a restaurant and its menu: the order manager's RxJava 1 stream from
 * createReorderCart is bridged to an RxJava 2 Observable, failures are reported through
 * ReorderErrorHandler, and each cart then passes through ReorderCartMapper.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.model.bridge.toJava

import com.lorretor.lorsazo_android.model.Cart

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.ObservableSource

internal class ReorderCartLoader(private val viewModel: OrderHistoryViewModelImpl) :
    (RestaurantWithMenu) -> ObservableSource<Cart> {

    override fun invoke(restaurantWithMenu: RestaurantWithMenu): ObservableSource<Cart> {
        val observable = RxJavaInterop.toV2Observable(viewModel.orderManager
            .createReorderCart(SkipApi.getApi(), restaurantWithMenu.toJava()))
        val onError: (Throwable) -> Unit = ReorderErrorHandler(viewModel)
        // doOnError only adds the side effect; the error still propagates downstream to the
        // subscriber.
        val withErrorHandling = observable.doOnError(onError)
        val toCart: (Cart) -> Cart = ReorderCartMapper
        return withErrorHandling.map(toCart)
    }
}
