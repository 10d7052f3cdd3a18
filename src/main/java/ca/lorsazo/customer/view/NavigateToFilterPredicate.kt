/*
 * Yields true only when the first two flags are false and the third is true. For example, (false,
 * false, true) gives true and (true, false, true) gives false.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object NavigateToFilterPredicate : Function<Triple<Boolean, Boolean, Boolean>, Boolean> {
    override fun apply(triple: Triple<Boolean, Boolean, Boolean>) =
        !triple.first && !triple.second && triple.third
}
