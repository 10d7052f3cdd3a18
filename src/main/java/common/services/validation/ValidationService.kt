package common.services.validation

import common.model.PasswordStrength

/**
 * Unlike getEmailError, getPasswordStrength never returns null.
 */
interface ValidationService {
    /**
     * Returns a string representing an email error string, or null if no error.
     */
    fun getEmailError(email: String): String?
    fun getPasswordStrength(password: String) : PasswordStrength
}
