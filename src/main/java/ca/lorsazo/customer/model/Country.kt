/*
 * Resolves an exact constant name to Country and falls back to CAN for any other string: "USA"
 * gives USA, but "usa" gives CAN.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class Country {
  CAN,
  USA;

  companion object {
    fun safeLookup(country: String): Country {
      val lowerCaseCountry = country
      return Try { Country.valueOf(lowerCaseCountry) }.let { checkLookup ->
        when (checkLookup) {
          is Try.Success -> identity(checkLookup.value)
          is Try.Failure -> CAN
        }
      }
    }
  }
}
