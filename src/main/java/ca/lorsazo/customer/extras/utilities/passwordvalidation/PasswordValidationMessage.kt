/*
 * One password rule's message resource and its pass flag, with a matching icon.
 */
package ca.lorsazo.customer.extras.utilities.passwordvalidation

import androidx.annotation.StringRes
import com.lorretor.lorsazo_android.R

data class PasswordValidationMessage(
    val validationMatched: Boolean,
    @StringRes val message: Int,
) {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    var validationStateIcon = if (validationMatched) R.drawable.ic_tick else R.drawable.ic_bullet
}
