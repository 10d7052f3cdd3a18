/*
 * Declares reactive checks for email, password, phone, name, claim and voucher codes, and card
 * number and CVV; each returns an Observable of an Either of two strings instead of a plain
 * boolean.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import io.reactivex.Observable

interface Validator {
    fun validateEmail(email: String): Observable<Either<String, String>>
    /**
     * strictValidation defaults to false, so callers that pass only the password get the
     * non-strict check.
     */
    fun validatePassword(password: String, strictValidation: Boolean = false): Observable<Either<String, String>>
    fun validatePhoneNumber(phoneNumber: String): Observable<Either<String, String>>
    fun validateName(name: String): Observable<Either<String, String>>
    fun validateClaimCode(code: String): Observable<Either<String, String>>
    fun validateVoucherCode(code: String): Observable<Either<String, String>>
    fun validateCreditCardNumber(number: String): Observable<Either<String, String>>
    fun validateCreditCardCvv(cvv: String): Observable<Either<String, String>>

}
