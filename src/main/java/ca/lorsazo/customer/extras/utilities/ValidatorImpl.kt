/*
 * Validates customer form input (names, email, phone, voucher and claim codes, card number, CVV,
 * postal code, password) and turns each failure into a localized message from Resources. Most
 * checks run inside Observable.fromCallable on the injected scheduler and emit one Either, Left
 * holding the message and Right holding the untouched input. validateFirstOrLastName,
 * validatePostalCode and validatePassword instead return their result directly. In every when
 * block the first matching branch wins, so blank input is reported before format or length.
 */
package ca.lorsazo.customer.extras.utilities

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extensions.isOutOfBounds
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationPattern
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStatus
import ca.lorsazo.customer.payment.api.model.CreditCardType
import com.lorretor.lorsazo_android.R
import common.services.validation.ValidationService
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.regex.Pattern

/**
 * Email checks go to ValidationService, password rules to PasswordValidationPattern, and the
 * remaining checks are local.
 */
class ValidatorImpl(
    private val validationService: ValidationService,
    private val resources: Resources,
    private val scheduler: Scheduler,
    private val passwordValidationPattern: PasswordValidationPattern
) : Validator {
    override fun validateName(name: String): Observable<Either<String, String>> =
        Observable
            .fromCallable {
                // The pattern and length checks use the trimmed name, but Right carries the name
                // as passed in, surrounding spaces included.
                when {
                    name.isBlank() -> Left(resources.getString(R.string.name_required))
                    !namePattern.matcher(name.trim()).matches() -> Left(resources.getString(R.string.invalid_name_format))
                    name.trim().isOutOfBounds(NAME_MIN_LENGTH, NAME_MAX_LENGTH) -> Left(
                        String.format(
                            resources.getString(R.string.name_length),
                            NAME_MIN_LENGTH,
                            NAME_MAX_LENGTH
                        )
                    )
                    else -> Right(name)
                }
            }.subscribeOn(scheduler)

    /**
     * Returns Some(message) when invalid and None when valid, the reverse polarity of the
     * Either-based methods.
     */
    override fun validateFirstOrLastName(name: String, emptyResId: Int): Option<String> =
        when {
            // Uses isEmpty rather than isBlank, so "   " gets past this branch; it trims to "",
            // which cannot satisfy the one-or-more namePattern, and so yields invalid_name_format
            // instead of the empty message.
            name.isEmpty() -> Some(resources.getString(emptyResId))
            !namePattern.matcher(name.trim()).matches() -> Some(resources.getString(R.string.invalid_name_format))
            name.trim().isOutOfBounds(NAME_MIN_LENGTH, NAME_MAX_LENGTH) -> {
                Some(String.format(resources.getString(R.string.name_length), NAME_MIN_LENGTH, NAME_MAX_LENGTH))
            }
            else -> None
        }

    override fun validateEmail(email: String): Observable<Either<String, String>> =
        Observable.fromCallable {
            // toOption maps a null error to None, so a null from getEmailError means the address
            // passed.
            validationService.getEmailError(email).toOption().let {
                when (it) {
                    None -> Right(email)
                    is Some -> Left(it.t)
                }
            }
        }.subscribeOn(scheduler)

    override fun validatePhoneNumber(phoneNumber: String): Observable<Either<String, String>> =
        Observable
            .fromCallable {
                when {
                    phoneNumber.isBlank() -> Left(resources.getString(R.string.phone_number_required))
                    // The number is not trimmed, so a trailing space fails the anchored pattern.
                    !phonePattern.matcher(phoneNumber).matches() -> Left(resources.getString(R.string.phone_number_mask))
                    else -> Right(phoneNumber)
                }
            }.subscribeOn(scheduler)

    override fun validateVoucherCode(code: String): Observable<Either<String, String>> =
        Observable.fromCallable {
            when {
                code.isBlank() -> Left(resources.getString(R.string.fvd_voucher_error))
                else -> Right(code)
            }
        }.subscribeOn(scheduler)

    override fun validateClaimCode(code: String): Observable<Either<String, String>> =
        Observable.fromCallable {
            when {
                code.isBlank() -> Left(resources.getString(R.string.fgc_claim_code_required))
                else -> Right(code)
            }
        }.subscribeOn(scheduler)

    override fun validateCreditCardNumber(number: String): Observable<Either<String, String>> =
        Observable
            .fromCallable {
                when {
                    number.isBlank() -> Left(
                        String.format(
                            resources.getString(R.string.vcpf_field_required),
                            resources.getString(R.string.vcpf_credit_card_number_hint)
                        )
                    )
                    // Length is measured on the raw string, so spaces or dashes count toward the
                    // 16 to 19 bounds.
                    number.isOutOfBounds(creditCardNumberMinLength, creditCardNumberMaxLength) -> Left(
                        String.format(
                            resources.getString(R.string.vcpf_field_invalid),
                            resources.getString(R.string.vcpf_credit_card_number_hint)
                        )
                    )
                    // Only reached for non-blank numbers that pass the length check; a number
                    // whose type resolves to OTHER is rejected even at a valid length.
                    CreditCardType.fromNumber(number) == CreditCardType.OTHER ->
                        Left(resources.getString(R.string.vcpf_card_type_not_accepted))
                    else -> Right(number)
                }
            }.subscribeOn(scheduler)

    override fun validateCreditCardCvv(cvv: String): Observable<Either<String, String>> =
        Observable
            .fromCallable {
                when {
                    cvv.isBlank() -> Left(
                        String.format(
                            resources.getString(R.string.vcpf_field_required),
                            resources.getString(R.string.vcpf_cvv)
                        )
                    )
                    cvv.isOutOfBounds(creditCardCvvMinLength, creditCardCvvMaxLength) -> Left(
                        String.format(
                            resources.getString(R.string.vcpf_field_invalid),
                            resources.getString(R.string.vcpf_cvv)
                        )
                    )
                    else -> Right(cvv)
                }
            }.subscribeOn(scheduler)

    override fun validatePostalCode(postalCode: String?): Either<String, String?> =
        when {
            // A missing or blank postal code is accepted as-is.
            postalCode == null || postalCode.isBlank() -> Either.Right(postalCode)
            // Bounds are inclusive on the trimmed length: "AB" (2) fails and "K1A 0B1" (7) passes.
            // The regex runs on the untrimmed value and is anchored at both ends, so find behaves
            // as a whole-string match. It allows runs of letters, digits or hyphens, each followed
            // by exactly one whitespace, then an optional final run. "K1A 0B1" matches, while "K1A
            // 0B1" (two spaces) and " K1A" (leading space) do not.
            postalCode.trim().length >= POSTAL_CODE_MIN_LENGTH &&
                postalCode.trim().length <= POSTAL_CODE_MAX_LENGTH &&
                "^([a-zA-Z0-9-]+\\s)*[a-zA-Z0-9-]*\$".toPattern().matcher(postalCode).find()
            -> Either.Right(postalCode)
            else -> Either.Left(resources.getString(R.string.vcpf_postal_code_invalid_error))
        }

    override fun validatePassword(password: String): PasswordValidationStatus =
        passwordValidationPattern.validatePassword(password).apply {
            // Runs after the pattern has filled in the status and overwrites it: a blank password
            // forces allowLogin off and sets the required message, and any other password sets
            // allowLogin to true whatever the pattern reported.
            when {
                password.isBlank() -> {
                    allowLogin = false
                    genericErrorMessage = resources.getString(R.string.password_required)
                }
                else -> {
                    allowLogin = true
                }
            }
        }

    companion object {
        /**
         * An optional "+d " or "+dd " prefix, three digits with optional parentheses, a space, dot
         * or dash, three digits, another separator, then four digits. "(555) 123-4567" matches,
         * but "5551234567" does not because the separators are required.
         */
        private val phonePattern = Pattern.compile("^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}$")
        /**
         * Accepts letters, combining marks, punctuation, separators, format and surrogate
         * characters and whitespace, so "Anne-Marie" passes while digits or symbols such as "+"
         * make matches() fail.
         */
        private val namePattern = Pattern.compile("[\\p{L}\\p{M}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]+")
        const val NAME_MAX_LENGTH = 50
        const val NAME_MIN_LENGTH = 2
        const val POSTAL_CODE_MIN_LENGTH = 3
        const val POSTAL_CODE_MAX_LENGTH = 10
        const val creditCardNumberMinLength = 16
        const val creditCardCvvMinLength = 3
        const val creditCardNumberMaxLength = 19
        const val creditCardCvvMaxLength = 4
    }
}
