/*
 * Shows the empty message exactly when a formatted message is present (Some).
 */
package ca.lorsazo.customer.view.search

import arrow.core.Option
import io.reactivex.functions.Function

object IsEmptyMessageVisible : Function<Option<String>, Boolean> {
    override fun apply(it: Option<String>): Boolean = it.isDefined()
}
