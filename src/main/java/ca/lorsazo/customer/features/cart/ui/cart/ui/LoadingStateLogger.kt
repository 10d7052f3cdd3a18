/*
 * Logs the cart and checkout loading flags at error level through Timber, as text such as
 * cartLoading=true::checkoutLoading=false.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.logging.logs.Timber

internal object LoadingStateLogger : (Pair<Boolean, Boolean>) -> Unit {
      override fun invoke(loadings: Pair<Boolean, Boolean>) {
          val (cartLoading, checkoutLoading) = loadings

          val state = "cartLoading=$cartLoading::checkoutLoading=$checkoutLoading"

          Timber.e("Unchanged loading state on Cart. $state")
      }
}
