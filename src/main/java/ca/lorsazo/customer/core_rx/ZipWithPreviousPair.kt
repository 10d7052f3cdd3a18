/*
 * Accumulator step that slides a two-slot window forward by one item.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Option
import arrow.core.Some

// ktlint-disable filename
private object ZipWithPreviousPair :
    (Pair<Option<Any>, Option<Any>>, Any) -> Pair<Option<Any>, Option<Any>> {
    /**
     * The old current becomes previous: from (None, Some a), item b gives (Some a, Some b).
     */
    override fun invoke(pair: Pair<Option<Any>, Option<Any>>, curr: Any) =
        pair.second to Some(curr)
}
