/*
 * Asks SafetyNet's reCAPTCHA to verify the user and turns the outcome into an Observable of
 * Either, carrying the token on the right or a RecaptchaError on the left, while tracking
 * analytics events for the shown, succeeded and failed outcomes.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.Observable

class RecaptchaImpl(
    private val safetyNetClient: SafetyNetClient,
    val analytics: Analytics
) : Recaptcha {

    override fun verify(): Observable<Either<RecaptchaError, String>> {
        // Observable.create runs this block once per subscriber, so each subscription shows a new
        // challenge and tracks another RecaptchaShown event.
        return Observable.create<Either<RecaptchaError, String>> { emitter ->
            analytics.trackGTMEvent(GoogleTagManager.Debug.RecaptchaEvents.RecaptchaShown)
            safetyNetClient.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener { response ->
                        analytics.trackGTMEvent(GoogleTagManager.Debug.RecaptchaEvents.RecaptchaSuccess)
                        emitter.onNext(response.tokenResult.right())
                    }
                    .addOnCanceledListener {
                        // A cancelled challenge emits Cancelled but tracks no analytics event,
                        // unlike success and failure.
                        emitter.onNext(RecaptchaError.Cancelled.left())
                    }
                    .addOnFailureListener {
                        analytics.trackGTMEvent(GoogleTagManager.Debug.RecaptchaEvents.RecaptchaFailed)
                        emitter.onNext(RecaptchaError.Failed.left())
                    }
        }
    }
}
