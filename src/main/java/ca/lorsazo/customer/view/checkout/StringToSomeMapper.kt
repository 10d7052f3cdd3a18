/*
 * Wraps each string in Some, turning a String stream into an Option stream.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Some
import io.reactivex.functions.Function

object StringToSomeMapper : Function<String, Some<String>> {
    override fun apply(t: String) = Some(t)
}
