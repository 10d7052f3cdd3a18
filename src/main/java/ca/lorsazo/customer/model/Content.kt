/*
 * Maps an exact constant name to Content and turns any unmatched string, including one in a
 * different case, into UNKNOWN instead of throwing.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class Content {
  AMOUNT_RESTRICTIONS,
  UNKNOWN;

  companion object {
    fun safeCheck(value: String): Content {
      return Try { valueOf(value) }.let { check ->
        when (check) {
          is Try.Success -> identity(check.value)
          is Try.Failure -> UNKNOWN
        }
      }
    }
  }
}
