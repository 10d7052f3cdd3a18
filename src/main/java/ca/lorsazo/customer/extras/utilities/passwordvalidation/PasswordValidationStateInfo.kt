/*
 * Holds the banner icon, the banner background theme attribute and the three rule messages in the
 * order getPasswordState fills them.
 */
package ca.lorsazo.customer.extras.utilities.passwordvalidation

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

data class PasswordValidationStateInfo (
    @DrawableRes val statusIcon: Int,
    @AttrRes val bannerBackground: Int,
    val firstValidation: PasswordValidationMessage,
    val secondValidation: PasswordValidationMessage,
    val thirdValidation: PasswordValidationMessage,
)
