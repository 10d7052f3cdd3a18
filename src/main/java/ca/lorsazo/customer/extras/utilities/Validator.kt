package ca.lorsazo.customer.extras.utilities

import androidx.annotation.IdRes
import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStatus
import io.reactivex.Observable

/**
 * Where Either is returned, Left names the tooltip type for the field and Right carries an
 * EditTextStatus.
 */
interface Validator {

	fun validateName(name: String): Observable<Either<TooltipType.NAME, EditTextStatus>>

	fun validateEmail(email: String): Observable<Either<TooltipType.EMAIL, EditTextStatus>>

	fun validatePassword(password: String): PasswordValidationStatus

	/**
	 * Returns Option rather than Either. emptyResId must be an id resource.
	 */
	fun validateFirstOrLastName(name: String, @IdRes emptyResId: Int): Option<EditTextStatus>

	fun validatePhoneNumber(phoneNumber: String): Observable<Either<TooltipType.PHONE, EditTextStatus>>

	/**
	 * Unlike most checks here, this returns its result directly rather than as an Observable.
	 */
	fun validatePostalCode(postalCode: String): Either<TooltipType.POSTAL_CODE, EditTextStatus>

	fun validateCreditCardNumber(number: String): Observable<Either<TooltipType.CREDIT_CARD, EditTextStatus>>

	fun validateCreditCardCvv(cvv: String): Observable<Either<TooltipType.CVV, EditTextStatus>>

	fun validateVoucherCode(code: String): Observable<Either<TooltipType.VOUCHER, EditTextStatus>>

	fun validateClaimCode(code: String): Observable<Either<TooltipType.CLAIM_CODE, EditTextStatus>>
}
