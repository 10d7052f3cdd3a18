/*
 * Names the color roles that code can refer to by identifier.
 */
package common.services

enum class ColorId {
  SupportBrand,
  SupportBrand02,
  SupportError,
  SupportWarning,
  SupportPositive,
  ContentInteractiveSecondary,
  ContentSubdued,
  ContentDisabled,
  ContentLink,
  ContentDefault,
  InteractiveSecondary,
}
