/*
 * Maps a pair to minus a quarter of its Int a value, so 100 gives -25.0f.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

internal object OffsetScaler : (Tuple2<Int, *>) -> Float {

    override fun invoke(tuple: Tuple2<Int, *>): Float {
        return -tuple.a / 4.0f
    }
}
