/*
 * True only when the given list of strings has elements.
 */
package ca.lorsazo.customer.features.pickup.ui

private val NonEmptyIdsCheck = object : Function1<List<String>, Boolean> {
  override operator fun invoke(option: List<String>): Boolean = option.isNotEmpty()
}
