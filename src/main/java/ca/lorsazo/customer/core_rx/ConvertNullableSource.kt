/*
 * On each subscription, hands the callback an adapter that emits every value it is given as an
 * Option, with null becoming None.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Option
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// ktlint-disable filename
class ConvertNullableSource<T : Any>(
    val callback: (T?.() -> Unit) -> Unit
) : ObservableOnSubscribe<Option<T>> {
    override fun subscribe(emitter: ObservableEmitter<Option<T>>) = callback(ConvertNullableOnNext(emitter))
}
