/*
 * Returns its Boolean argument unchanged, usable wherever a Boolean-to-Boolean function is
 * expected.
 */
package ca.lorsazo.customer.features.pickup.ui

internal object BooleanIdentity : (Boolean) -> Boolean {
  override fun invoke(it: Boolean): Boolean {
    return it
  }
}
