package ca.lorsazo.customer.services

import arrow.core.Either
import io.reactivex.Observable

/**
 * Left side of verify(): Cancelled for a cancelled check, Failed for any failure.
 */
sealed class RecaptchaError {
    object Cancelled : RecaptchaError()
    object Failed : RecaptchaError()
}

fun interface Recaptcha {

    /* Returns either the generated token or an error.*/
    fun verify(): Observable<Either<RecaptchaError, String>>
}
