/*
 * Supplies the fallback selected id used by getOrElse when a local id is absent.
 */
package ca.lorsazo.customer.view.checkout

object DefaultSelectedId : () -> String {
  override fun invoke(): String = ""
}
