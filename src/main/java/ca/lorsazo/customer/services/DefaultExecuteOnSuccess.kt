/*
 * Success action that does nothing, emitting Unit at once.
 */
package ca.lorsazo.customer.services

import io.reactivex.Single

internal object DefaultExecuteOnSuccess: () -> Single<Unit> {
    override fun invoke(): Single<Unit> = Single.just(Unit)
}
