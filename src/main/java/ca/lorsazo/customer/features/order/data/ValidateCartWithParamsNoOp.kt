/*
 * Produces a Single that emits Unit immediately on each subscription, with no other effect.
 */
package ca.lorsazo.customer.features.order.data

import io.reactivex.Single

internal object ValidateCartWithParamsNoOp : () -> Single<Unit> {
    override fun invoke(): Single<Unit> = Single.just(Unit)
}
