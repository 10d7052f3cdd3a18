/*
 * Four size levels, declared from largest to smallest.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

enum class PIEButtonSize {
  LARGE,
  MEDIUM,
  SMALL,
  XSMALL
}
