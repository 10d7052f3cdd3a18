/*
 * Declares the input checks for payment, phone, voucher, name, email, password and claim-code
 * fields. Most of them return an Observable of Either with String on both sides.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Either
import arrow.core.Option
import common.model.PasswordStrength
import io.reactivex.Observable

internal interface Validator {
    fun validateCreditCardNumber(number: String): Observable<Either<String, String>>
    fun validateCreditCardCvv(cvv: String): Observable<Either<String, String>>
    fun validatePhoneNumber(phoneNumber: String): Observable<Either<String, String>>
    fun validateVoucherCode(code: String): Observable<Either<String, String>>
    fun validateName(name: String): Observable<Either<String, String>>
    /**
     * Unlike the stream-based checks, this returns an Option directly and takes an Int that the
     * caller supplies for the empty case.
     */
    fun validateFirstOrLastName(name: String, emptyResId: Int): Option<String>
    fun validateEmail(email: String): Observable<Either<String, String>>
    /**
     * This grades strength rather than passing or failing, and strict checking is off unless
     * requested.
     */
    fun validatePassword(password: String, strictValidation: Boolean = false): PasswordStrength
    fun validateClaimCode(code: String): Observable<Either<String, String>>
}
