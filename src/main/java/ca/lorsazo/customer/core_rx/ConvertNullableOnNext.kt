/*
 * Adapts a nullable-value callback into pushes on an emitter, so a null value arrives downstream
 * as None.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Option
import arrow.core.toOption
import io.reactivex.ObservableEmitter

// ktlint-disable filename
class ConvertNullableOnNext<T>(val emitter: ObservableEmitter<Option<T>>) : (T?) -> Unit {
    override fun invoke(value: T?) = emitter.onNext(value.toOption())
}
