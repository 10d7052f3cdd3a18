/*
 * Verification emits either a RecaptchaError or, on success, a string.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import io.reactivex.Observable

interface Recaptcha {
    fun verify(): Observable<Either<RecaptchaError, String>>
}
