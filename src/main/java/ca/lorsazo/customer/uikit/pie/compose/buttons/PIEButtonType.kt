/*
 * Eight visual variants; LabelValueButton always uses PRIMARY.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

enum class PIEButtonType {
  PRIMARY,
  SECONDARY,
  OUTLINE,
  GHOST,
  DESTRUCTIVE,
  DESTRUCTIVE_GHOST,
  INVERSE,
  GHOST_INVERSE
}
