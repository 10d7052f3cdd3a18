/*
 * Runs a SafetyNet reCAPTCHA challenge and reports its outcome as an Observable of Either: a token
 * string on the right, a RecaptchaError on the left. The challenge starts on each subscription,
 * because Observable.create defers its block, and analytics records when it is shown, passes or
 * fails.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.Observable

public class RecaptchaImpl(
    private val safetyNetClient: SafetyNetClient,
    val analytics: Analytics
) : Recaptcha {
    public override fun verify(): Observable<Either<RecaptchaError, String>> {
        return Observable.create<Either<RecaptchaError, String>> { emitter ->
            analytics.trackEvent(GoogleTagManager.Debug.RecaptchaEvents.RecaptchaShown)
            safetyNetClient.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener { response ->
                analytics.trackEvent(GoogleTagManager.Debug.RecaptchaEvents.RecaptchaSuccess)
                // A success whose token result is null emits nothing to the subscriber.
                response.tokenResult?.let {
                    emitter.onNext(Either.Right(it))
                }
            }.addOnCanceledListener {
                emitter.onNext(Either.Left(RecaptchaError.Cancelled))
            }.addOnFailureListener {
                analytics.trackEvent(GoogleTagManager.Debug.RecaptchaEvents.RecaptchaFailed)
                emitter.onNext(Either.Left(RecaptchaError.Failed))
            }
        }
    }
}
