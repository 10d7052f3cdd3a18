/*
 * Combiner for an RxJava zip of four streams that packs their four results into a Tuple4.
 */
package ca.lorsazo.customer.features.splash.ui

import arrow.core.Tuple4
import io.reactivex.functions.Function4

class RunCustomerTasksZip<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(unit: T1, unit2: T2, unit3: T3, unit4: T4): R {
        // Each argument is cast to Unit, so a non-Unit value throws ClassCastException, and the
        // cast to R is unchecked.
        return Tuple4(unit as Unit, unit2 as Unit, unit3 as Unit, unit4 as Unit) as R
    }
}
