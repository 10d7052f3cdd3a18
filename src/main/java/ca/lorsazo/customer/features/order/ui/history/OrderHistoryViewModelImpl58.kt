/*
 * Sets the given relay to false for any Either it receives, so loading ends whether the result is
 * a Left or a Right.
 */
package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Either
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl58(
    private val trueLoading: BehaviorRelay<Boolean>
) : Lambda<Unit>(1), Function1<Either<*, *>, Unit> {

    override fun invoke(either: Either<*, *>) {
        trueLoading.accept(false)
    }
}
