/*
 * Validates user-entered form fields and turns the first rule each input breaks into a message
 * read from resources. Checks are ordered when branches, so an input failing several rules reports
 * only the earliest. Reactive variants wrap the branch in Observable.fromCallable and subscribeOn
 * the injected scheduler, so each subscription runs the check there and emits one Either: Left
 * with the message, or Right with the input unchanged.
 */
package ca.lorsazo.customer.services.utilities

import androidx.annotation.StringRes

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.extensions.isOutOfBounds
import ca.lorsazo.customer.features.payment.model.CreditCardType

import com.lorretor.lorsazo_android.R

import common.model.PasswordStrength
import common.services.validation.ValidationService

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.regex.Pattern

class ValidatorImpl(private val validationService: ValidationService,
                    private val resources: Resources,
                    private val scheduler: Scheduler) : Validator {

    companion object {
        /**
         * Accepts one or more letters, combining marks, punctuation, separators, format or
         * surrogate characters and whitespace; for example "Anne-Marie" matches but "Anne2" does
         * not.
         */
        private val namePattern: Pattern = Pattern.compile("[\\p{L}\\p{M}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]+")
        /**
         * Needs three digits, a space, dot or hyphen, three digits, another separator and four
         * digits, with an optional "+1 " style prefix and optional parentheses; "123-456-7890"
         * matches, "1234567890" fails.
         */
        private val phonePattern: Pattern = Pattern.compile("^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}$")

        const val passwordMinLength = 8

        const val NAME_MIN_LENGTH = 2
        const val NAME_MAX_LENGTH = 50

        const val creditCardCvvMinLength = 3
        const val creditCardCvvMaxLength = 4

        const val creditCardNumberMinLength = 16
        const val creditCardNumberMaxLength = 19
    }

    /**
     * The pattern and length checks use the trimmed text, yet Right carries the name as given,
     * surrounding spaces included.
     */
    override fun validateName(name: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            when {
                name.isBlank() -> Either.Left(resources.getString(R.string.name_required))
                namePattern.matcher(name.trim()).matches().not() -> Either.Left(resources.getString(R.string.invalid_name_format))
                name.trim().isOutOfBounds(NAME_MIN_LENGTH, NAME_MAX_LENGTH) -> Either.Left(
                    resources.getString(R.string.name_length).format(NAME_MIN_LENGTH, NAME_MAX_LENGTH))
                else -> Either.Right(name)
            }
        }.subscribeOn(scheduler)
    }

    /**
     * A synchronous form that returns Some(message) on failure and None when valid, with the
     * caller choosing the empty message. Only isEmpty is tested, so an all-space name trims to
     * nothing and fails the pattern with the format message.
     */
    override fun validateFirstOrLastName(name: String, @StringRes emptyResId: Int): Option<String> {
        return when {
            name.isEmpty() -> Some(resources.getString(emptyResId))
            namePattern.matcher(name.trim()).matches().not() -> Some(resources.getString(R.string.invalid_name_format))
            name.trim().isOutOfBounds(NAME_MIN_LENGTH, NAME_MAX_LENGTH) -> Some(
                resources.getString(R.string.name_length).format(NAME_MIN_LENGTH, NAME_MAX_LENGTH))
            else -> None
        }
    }

    override fun validatePassword(password: String, strictValidation: Boolean): PasswordStrength {
        return validationService.getPasswordStrength(password)
    }

    override fun validatePhoneNumber(phoneNumber: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            when {
                phoneNumber.isBlank() -> Either.Left(resources.getString(R.string.phone_number_required))
                // Matched untrimmed, so a leading or trailing space fails.
                phonePattern.matcher(phoneNumber).matches().not() -> Either.Left(resources.getString(R.string.phone_number_mask))
                else -> Either.Right(phoneNumber)
            }
        }.subscribeOn(scheduler)
    }

    override fun validateEmail(email: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            // toOption maps a null error to None, which folds to Right(email); a message folds to
            // Left.
            validationService.getEmailError(email)
                .toOption()
                .fold(
                    { Either.Right(email) },
                    { errorMessage -> Either.Left(errorMessage) })
        }.subscribeOn(scheduler)
    }


    override fun validateCreditCardNumber(number: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            // Names this field inside the shared required and invalid templates.
            fun getFieldDisplayName(): String {
                return resources.getString(R.string.vcpf_credit_card_number_hint)
            }
            when {
                number.isBlank() -> Either.Left(resources.getString(R.string.vcpf_field_required).format(getFieldDisplayName()))
                // Length counts the raw string, spaces included.
                number.isOutOfBounds(creditCardNumberMinLength, creditCardNumberMaxLength) -> Either.Left(
                    resources.getString(R.string.vcpf_field_invalid).format(getFieldDisplayName()))
                // Rejects a number whose type comes back as OTHER, even when its length fits.
                CreditCardType.fromNumber(number) == CreditCardType.OTHER -> Either.Left(resources.getString(R.string.vcpf_card_type_not_accepted))
                else -> Either.Right(number)
            }
        }.subscribeOn(scheduler)
    }

    override fun validateCreditCardCvv(cvv: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            fun getFieldDisplayName(): String {
                return resources.getString(R.string.vcpf_cvv)
            }
            when {
                cvv.isBlank() -> Either.Left(resources.getString(R.string.vcpf_field_required).format(getFieldDisplayName()))
                // Only blankness and length are tested here; the characters themselves are not.
                cvv.isOutOfBounds(creditCardCvvMinLength, creditCardCvvMaxLength) -> Either.Left(
                    resources.getString(R.string.vcpf_field_invalid).format(getFieldDisplayName()))
                else -> Either.Right(cvv)
            }
        }.subscribeOn(scheduler)
    }

    override fun validateVoucherCode(code: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            when {
                // Voucher and claim codes fail only when blank.
                code.isBlank() -> Either.Left(resources.getString(R.string.fvd_voucher_error))
                else -> Either.Right(code)
            }
        }.subscribeOn(scheduler)
    }

    override fun validateClaimCode(code: String): Observable<Either<String, String>> {
        return Observable.fromCallable {
            when {
                code.isBlank() -> Either.Left(resources.getString(R.string.fgc_claim_code_required))
                else -> Either.Right(code)
            }
        }.subscribeOn(scheduler)
    }
}
