/*
 * Joins a scroll tuple, an (offset, index) tuple and a nullable translation into one wider tuple.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import arrow.syntax.collections.plus
import io.reactivex.functions.Function3

class HeaderScrollCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(first: T1, second: T2, third: T3) : R {
        val translation = third as Int?
        val (offset, index) = second as Tuple2<Int, Int>
        val scroll = first as Tuple2<Int, Int>

        // The imported plus extension appends each value in turn: scroll (3, 4), offset 10, index
        // 2, translation 5 give a five-element tuple (3, 4, 10, 2, 5).
        return (scroll + offset + index + translation) as R
    }

}
