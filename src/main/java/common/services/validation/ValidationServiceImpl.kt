package common.services.validation

import common.di.AppScope
import common.model.PasswordStrength
import common.services.Resources

/**
 * Messages come from the current locale's strings, read on every call.
 *
 * A password needs at least 8 characters to be accepted at all; beyond that its strength counts
 * the kinds of character it mixes (lower case, upper case, digits, others), with one more for 12
 * characters or longer: 1 is weak, 2 fair, 3 good, 4 or more strong.
 */
class ValidationServiceImpl(
    private val resources: Resources = AppScope.resources,
) : ValidationService {

    override fun getEmailError(email: String): String? = when {
        email.isBlank() -> resources.strings.emailRequired()
        !emailPattern.matches(email.trim()) -> resources.strings.invalidEmail()
        else -> null
    }

    override fun getPasswordStrength(password: String): PasswordStrength {
        val strings = resources.strings
        if (password.isEmpty()) return PasswordStrength.Required(password, strings.passwordRequired())
        if (password.length < MINIMUM_LENGTH) return PasswordStrength.Invalid(password, strings.passwordInvalid())
        val kinds = listOf(
            password.any { it.isLowerCase() },
            password.any { it.isUpperCase() },
            password.any { it.isDigit() },
            password.any { !it.isLetterOrDigit() },
        ).count { it }
        val score = kinds + if (password.length >= LONG_LENGTH) 1 else 0
        return when {
            score <= 1 -> PasswordStrength.Weak(password, strings.passwordWeak())
            score == 2 -> PasswordStrength.Fair(password, strings.passwordFair())
            score == 3 -> PasswordStrength.Good(password, strings.passwordGood())
            else -> PasswordStrength.Strong(password, strings.passwordStrong())
        }
    }

    private companion object {
        const val MINIMUM_LENGTH = 8
        const val LONG_LENGTH = 12

        // local@domain.tld, as Android's Patterns.EMAIL_ADDRESS accepts it.
        val emailPattern = Regex(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
        )
    }
}
