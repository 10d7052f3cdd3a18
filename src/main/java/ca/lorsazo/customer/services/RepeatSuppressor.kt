/*
 * Emits the current message unless a previous message exists, equals it, and is a ReferralApplied
 * or DeliveryIsFree. For example, DeliveryIsFree twice emits nothing, while FreeDeliveryAway(700)
 * twice still emits again.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object RepeatSuppressor :
  Function<Tuple2<Option<CartMessage>, CartMessage>, Observable<CartMessage>> {
  override fun apply(v1: Tuple2<Option<CartMessage>, CartMessage>): Observable<CartMessage> {
    val (prev, curr) = v1
    return when (prev.filter(RepeatableMessageFilter(curr))) {
      is None -> Observable.just(curr)
      is Some -> Observable.empty()
    }
  }
}
