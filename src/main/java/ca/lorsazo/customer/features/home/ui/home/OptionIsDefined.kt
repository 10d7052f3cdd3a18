/*
 * Reports whether an Option holds a value: true for Some, false for None.
 */
package ca.lorsazo.customer.features.home.ui.home

import arrow.core.Option

internal object OptionIsDefined : Function1<Option<*>, Boolean> {
    override fun invoke(it: Option<*>): Boolean {
        return it.isDefined()
    }
}
