/*
 * Maps an optional string to a flag that is true only when a value is present.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import io.reactivex.functions.Function

internal object YourAccountLoggedInMapper : Function<Option<String>, Boolean> {

    override fun apply(it: Option<String>): Boolean {
        return it.isDefined()
    }

}
