/*
 * Supplies labelled sample PasswordMeter views for a preview screen, one for each strength level
 * in the companion list.
 */
package ca.lorsazo.customer.ui.features.passwordMeter

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.lorsazo.customer.ui.components.PreviewLayout

import common.model.PasswordStrength

class PasswordMeterPreview(context: Context, attrs: AttributeSet? = null) : PreviewLayout(context, attrs) {

  /**
   * Builds a fresh meter for each sample, so no meter is shared between previews.
   */
  override fun getPreview(context: Context): List<Pair<String, View>> = previews.map {
    val passwordMeter = PasswordMeter(context)
    passwordMeter.render(it.second)
    return@map it.first to passwordMeter
  }

  companion object {
    /**
     * The Fair and Good samples carry the same message and differ only in their bar colours.
     */
    val previews: List<Pair<String, PasswordStrength>> = listOf(
        "Required" to PasswordStrength.Required("", "Password is required."),
        "Invalid" to PasswordStrength.Invalid("", "Your password must be at least 8 characters."),
        "Weak" to PasswordStrength.Weak("", "Your password is weak."),
        "Fair" to PasswordStrength.Fair("", "Your password could be stronger."),
        "Good" to PasswordStrength.Good("", "Your password could be stronger."),
        "Strong" to PasswordStrength.Strong("", "Score! Your password is strong."))
  }
}
