/*
 * Flattens two pairs and a nullable integer into one five-element tuple in the order t1.a, t1.b,
 * t2.a, t2.b, t3, so a later step can destructure it.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple2
import arrow.core.Tuple5
import io.reactivex.functions.Function3

class CombineToTuple5<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any): R & Any {
    // Any argument of another runtime type fails here with ClassCastException.
    return Tuple5(
        (t1 as Tuple2<Int, Int>).a,
        t1.b,
        (t2 as Tuple2<*, *>).a,
        t2.b,
        t3 as Int?
    ) as (R & Any)
  }
}
