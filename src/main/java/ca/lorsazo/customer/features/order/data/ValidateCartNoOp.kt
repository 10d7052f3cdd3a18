/*
 * Returns a Single that emits Unit at once and does nothing else.
 */
package ca.lorsazo.customer.features.order.data

import io.reactivex.Single

internal object ValidateCartNoOp : () -> Single<Unit> {
    override fun invoke(): Single<Unit> = Single.just(Unit)
}
