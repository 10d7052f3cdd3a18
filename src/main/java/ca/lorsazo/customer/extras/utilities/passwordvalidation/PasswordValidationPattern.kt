/*
 * Checks a password against three rules and packages the outcome for display. validatePassword
 * runs the character-class and length checks. getPasswordState then combines them into one pass
 * flag, picks the banner icon and background attribute from that flag, and builds one message per
 * rule. No state is kept between calls, so one instance can serve repeated checks.
 */
package ca.lorsazo.customer.extras.utilities.passwordvalidation

import android.text.TextUtils

import com.lorretor.lorsazo_android.R

class PasswordValidationPattern {

    private fun getPasswordState(password: String,
                                 containsNumberAndCase: Boolean,
                                 containsSpecialCharacter: Boolean,
                                 hasLength: Boolean) : PasswordValidationStatus {
        // All three rules must hold. For example, "abc123XY" has both cases, a digit and length 8,
        // but no special character, so the banner stays in the info style.
        val isPasswordValidationFulfilled = containsNumberAndCase && containsSpecialCharacter && hasLength

        val state = PasswordValidationStateInfo(
            statusIcon = when {
                isPasswordValidationFulfilled -> R.drawable.ic_password_validation_banner_success
                else -> R.drawable.ic_password_validation_banner_info
            },
            bannerBackground = when {
                isPasswordValidationFulfilled -> ca.lorsazo.customer.uikit.R.attr.support_positive_02
                else -> ca.lorsazo.customer.uikit.R.attr.support_info_02
            },
            firstValidation = validateLowerUpperCaseAndNumber(containsNumberAndCase),
            secondValidation = validateSpecialCharacter(containsSpecialCharacter),
            thirdValidation = validateMinLength(hasLength)
        )

        return PasswordValidationStatus(password, isPasswordValidationFulfilled, state)

    }

    private fun validateLowerUpperCaseAndNumber(status: Boolean) = PasswordValidationMessage(
        validationMatched = status,
        message = R.string.sign_up_password_error_uppercase_lower_number_required
    )

    private fun validateSpecialCharacter(status: Boolean) = PasswordValidationMessage(
        validationMatched = status,
        message = R.string.sign_up_password_error_special_character_required
    )

    private fun validateMinLength(status: Boolean) = PasswordValidationMessage(
        validationMatched = status,
        message = R.string.sign_up_password_error_min_character_required
    )

    private fun containsNumber(password: String): Boolean = password.matches(".*[0-9].*".toRegex())

    private fun containsLowerAndUpperCase(password: String): Boolean {
        val lower = password.matches(".*[a-z].*".toRegex())
        val upper = password.matches(".*[A-Z].*".toRegex())
        return lower && upper
    }

    /**
     * Any character outside ASCII letters and digits counts, including spaces and non-ASCII
     * letters such as é.
     */
    private fun containsSpecialCharacter(password: String): Boolean = password.matches(".*[^A-Za-z0-9].*".toRegex())

    /**
     * Leading and trailing whitespace is not counted, so "  abcdefg " measures 7 and fails.
     */
    private fun hasMinLength(password: String) = TextUtils.getTrimmedLength(password) >= PASSWORD_MINIMUM_LENGTH

    /**
     * The case and number checks are joined before the call, so one message reports both.
     */
    fun validatePassword(password: String): PasswordValidationStatus {
        return getPasswordState(
            password,
            containsLowerAndUpperCase(password) && containsNumber(password),
            containsSpecialCharacter(password),
            hasMinLength(password)
        )
    }

    companion object {
        const val PASSWORD_MINIMUM_LENGTH = 8
    }
}
