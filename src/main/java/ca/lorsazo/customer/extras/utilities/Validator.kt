package ca.lorsazo.customer.extras.utilities

import androidx.annotation.StringRes
import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStatus
import io.reactivex.Observable

/**
 * Where Either is returned, Left carries the error text for the field and Right the accepted
 * value.
 */
interface Validator {

	fun validateName(name: String): Observable<Either<String, String>>

	fun validateEmail(email: String): Observable<Either<String, String>>

	fun validatePassword(password: String): PasswordValidationStatus

	/**
	 * Returns Option rather than Either. emptyResId must be a string resource.
	 */
	fun validateFirstOrLastName(name: String, @StringRes emptyResId: Int): Option<String>

	fun validatePhoneNumber(phoneNumber: String): Observable<Either<String, String>>

	/**
	 * Unlike most checks here, this returns its result directly rather than as an Observable.
	 */
	fun validatePostalCode(postalCode: String?): Either<String, String?>

	fun validateCreditCardNumber(number: String): Observable<Either<String, String>>

	fun validateCreditCardCvv(cvv: String): Observable<Either<String, String>>

	fun validateVoucherCode(code: String): Observable<Either<String, String>>

	fun validateClaimCode(code: String): Observable<Either<String, String>>
}
