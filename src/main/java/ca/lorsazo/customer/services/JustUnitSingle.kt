/*
 * Each call returns a Single that emits Unit once and then completes.
 */
package ca.lorsazo.customer.services

import io.reactivex.Single

internal object JustUnitSingle : () -> Single<Unit> {
  override fun invoke(): Single<Unit> = Single.just(Unit)
}
