/*
 * Contract for a verification that emits either a RecaptchaError or a String.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import io.reactivex.Observable

interface Recaptcha {
    fun verify(): Observable<Either<RecaptchaError, String>>
}
