/*
 * Wraps a string in Some when it contains non-whitespace characters; blank or whitespace-only text
 * yields None.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

internal object NonBlankJsonOption : (String) -> Option<String> {
    override fun invoke(str: String): Option<String> {
        return str.toOption().flatMap { if (it.isNotBlank()) Some(it) else None }
    }
}
