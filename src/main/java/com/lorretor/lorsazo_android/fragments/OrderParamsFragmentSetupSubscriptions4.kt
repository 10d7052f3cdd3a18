/*
 * For each incoming pair, validates a cart built from the fragment's sharedManager and pairs the
 * validation output back with that pair. invoke builds ValidateCartParams, calls validateCart,
 * then maps each emission through OrderParamsFragmentSetupSubscriptions41 wrapped in the id-1
 * adapter. That adapter routes to the companion helper below.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.cart.data.ValidateCartParams
import com.lorretor.lorsazo_android.managers.OrderManager
import rx.Observable

internal class OrderParamsFragmentSetupSubscriptions4(
    private val fragment: OrderParamsFragment
) : Function1<Pair<*, *>, Observable<out Pair<*, *>>> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Pair<*, *>): Observable<out Pair<*, *>> {
    val sharedManager: OrderManager = fragment.sharedManager
    return fragment.validateCart(ValidateCartParams(sharedManager)).map(OrderParamsFragmentExternalSyntheticLambda0(OrderParamsFragmentSetupSubscriptions41(p1),
        1)) as Observable<out Pair<*, *>>
  }

  companion object {
    @JvmStatic
    public fun `$r8$lambda$H3RmkJIEF4gToYjQt1zJLido05c`(o: Any?, function: Function1<*, *>): Pair<*, *> =
        invokeAsPair(function, o)

    /**
     * The cast throws ClassCastException if the wrapped function returns anything but a Pair.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeAsPair(function: Function1<*, *>, o: Any?): Pair<*, *> =
        (function as Function1<Any?, Any?>).invoke(o) as Pair<*, *>
  }
}
