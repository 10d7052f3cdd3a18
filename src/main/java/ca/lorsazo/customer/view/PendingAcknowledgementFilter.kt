/*
 * Passes only pairs whose Boolean flag is false, whatever the first value is.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate
import kotlin.Pair

internal object  PendingAcknowledgementFilter : Predicate<Pair<Any, Boolean>> {
    override fun test(it: Pair<Any, Boolean>): Boolean {
        return !it.second
    }
}
