package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

// This:
// - sets a 15 second time for loading observables to trigger
// - maps the loading pair (loading cart, loading checkout) to a tuple
internal class CartLoadingTimeout constructor(
    private val viewModel: CartViewModelImpl
) : (Pair<Boolean, Boolean>) -> ObservableSource<Tuple2<Boolean, Boolean>> {
    override fun invoke(loadingPair: Pair<Boolean, Boolean>): ObservableSource<Tuple2<Boolean, Boolean>> {
        val (cartLoading, checkoutLoading) = loadingPair
        // When both flags are false, the empty observable completes at once and no timeout is
        // scheduled.
        return if (cartLoading || checkoutLoading) {
            // Emits once, 15 seconds later on the view model's scheduler, with the flags as they
            // were when this pair arrived.
            Observable.timer(15, TimeUnit.SECONDS, viewModel.scheduler)
                .map(LoadingPairTuple(cartLoading, checkoutLoading))
        } else Observable.empty()
    }
}
