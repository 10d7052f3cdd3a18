/*
 * Wraps an annimon Optional so its present and absent cases can be handled in one chain; each
 * method runs its action only in the matching case and returns the same wrapper.
 */
package ca.lorsazo.customer.features.cart.data

import com.annimon.stream.Optional
import com.annimon.stream.function.Consumer
import rx.functions.Action0

class OptionalConsumer<T> private constructor(private val optional: Optional<T>) {
    fun ifNotPresent(action: Action0): OptionalConsumer<T> {
        if (!optional.isPresent()) {
            action.call()
        }
        return this
    }

    fun ifPresent(c: Consumer<in T>): OptionalConsumer<T> {
        optional.ifPresent(c)
        return this
    }

    companion object {
        fun <T> of(optional: Optional<T>): OptionalConsumer<T> {
            return OptionalConsumer(optional)
        }
    }
}
