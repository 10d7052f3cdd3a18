package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple2
import ca.lorsazo.customer.logging.logs.Timber

// Log a loading state on the Cart that hasn't changed

internal object UnchangedLoadingLogger : (Tuple2<Boolean, Boolean>) -> Unit {
    override fun invoke(loadingTuple: Tuple2<Boolean, Boolean>) {
        // Logged at error level, with a as the cart flag and b as the checkout flag.
        Timber.e("Unchanged loading state on Cart. cartLoading=${loadingTuple.a}::checkoutLoading=${loadingTuple.b}")
    }
}
