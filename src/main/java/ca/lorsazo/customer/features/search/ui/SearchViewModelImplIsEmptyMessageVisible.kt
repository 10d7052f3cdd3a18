/*
 * Yields true when the option holds a value, and None yields false.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Option

internal object SearchViewModelImplIsEmptyMessageVisible : Function1<Option<*>, Boolean> {

    override fun invoke(it: Option<*>) = it.isDefined()

}
