/*
 * Maps a cart to its message texts in order, skipping messages with no text.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Cart

import io.reactivex.functions.Function

internal object CartMessageTextsMapper : Function<Cart, List<String>> {
    override fun apply(it: Cart) =
        it.messages.mapNotNull { message -> message.text.orNull()  }
}
