/*
 * Result of validating a group: NonValidated before validate runs, then Valid, or Invalid with at
 * least one error.
 */
package common.feature.menuitem.state

import types.NonEmptyList

sealed class MenuItemOptionGroupValidation {
  object Valid : MenuItemOptionGroupValidation()

  object NonValidated : MenuItemOptionGroupValidation()

  data class Invalid(
    val errors: NonEmptyList<MenuItemError>
  ) : MenuItemOptionGroupValidation()
}
