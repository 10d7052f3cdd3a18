/*
 * Sets the given BehaviorRelay to true on each Unit signal; later subscribers also receive true
 * until another value replaces it.
 */
package ca.lorsazo.customer.features.order.ui.history

import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl46(
    private val fakeLoading: BehaviorRelay<Boolean>
) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fakeLoading.accept(true)
    }
}
