/*
 * Lets a stream be composed through the view model's isNotReloading, which builds the returned
 * observable from the upstream.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class IsNotReloadingTransformer<T>(
    private val viewModel: RestaurantsViewModelImpl
) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>) =
        viewModel.isNotReloading(upstream)
}
