/*
 * Ignores its Unit input and always returns the same error given at construction.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.ValidateCartError

import io.reactivex.functions.Function

internal class ConstantValidateCartError(
  private val error: ValidateCartError
) : Function<Unit, ValidateCartError> {
  override fun apply(v1: Unit): ValidateCartError = error
}
