/*
 * Maps any pair, whatever its contents, to the single AlcoholStacking cart message; neither pair
 * value is read.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.model.CartMessage

internal object AlcoholStackingMapper : Function1<kotlin.Pair<*, *>, CartMessage.AlcoholStacking> {
    override fun invoke(it: kotlin.Pair<*, *>): CartMessage.AlcoholStacking =
        CartMessage.AlcoholStacking
}
