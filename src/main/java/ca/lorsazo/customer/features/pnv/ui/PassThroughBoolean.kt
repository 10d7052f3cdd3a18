/*
 * Identity mapper on Booleans that returns its argument unchanged.
 */
package ca.lorsazo.customer.features.pnv.ui

internal object PassThroughBoolean : (Boolean) -> Boolean {
  override fun invoke(value: Boolean): Boolean = value
}
