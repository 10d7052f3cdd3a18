package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.Option

/**
 * Converts an [Either] into an [Option] of its right value.
 **/
internal object EitherToOption : (Either<Any?, Any?>) -> Option<Any?> {

  /**
   * A Left, error or otherwise, is discarded as None.
   */
  override fun invoke(response: Either<Any?, Any?>): Option<Any?> {
    return response.toOption()
  }

}
