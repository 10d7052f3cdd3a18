/*
 * Sends app analytics to Firebase, Google Analytics and, when Fabric is running, Answers and
 * Crashlytics. Every method wraps its work in Observable.fromCallable and subscribes at once with
 * no scheduler, so the work runs on the calling thread. Each subscription is added to the shared
 * globalDisposable. trackClick and trackNetworkError route through internal helpers, and each
 * helper starts its own nested subscription.
 */
package ca.lorsazo.customer.services.analytics

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapper
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import io.fabric.sdk.android.Fabric
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * globalDisposable is supplied by the caller, which owns disposing it; methods here only add to
 * it.
 */
class AnalyticsImpl(private val globalDisposable: CompositeDisposable,
                    internal val googleAnalytics: Tracker,
                    internal val wrapper: FirebaseWrapper) : Analytics {

    override fun setScreen(activity: FragmentActivity, screen: Screen) {
        globalDisposable += Observable.fromCallable {
            wrapper.setCurrentScreen(activity, screen.id)
            wrapper.logEvent("Screen", Bundle().apply {
                putString("screenName", screen.id)
            })
            // The screen name is set on the tracker before the screen view hit is built, because
            // the hit takes its screen name from the tracker; later event hits also carry it.
            googleAnalytics.setScreenName(screen.id)
            googleAnalytics.send(HitBuilders.ScreenViewBuilder().build())

            // Answers and Crashlytics are called only once Fabric is initialized; otherwise only
            // Firebase and Google Analytics get the screen.
            if (Fabric.isInitialized()) {
                Answers.getInstance().logContentView(ContentViewEvent().putContentName(screen.id))
                Crashlytics.setString(CRASHLYTICS_SCREEN_ID, screen.id)
            }
            screen.gtm.ifPresent { trackGTMEvent(it) }
        }.subscribe()
    }

    /**
     * One click adds three disposables: this one plus one from each helper.
     */
    override fun trackClick(click: Event.Click) {
        globalDisposable += Observable.fromCallable {
            trackFirebaseClick(click)
            trackGoogleAnalyticsClick(click)
        }.subscribe()
    }

    override fun trackGTMEvent(event: GoogleTagManager) {
        globalDisposable += Observable.fromCallable {
            // Bundle keys are the names of the category, action and label pairs, so pairs sharing
            // a name overwrite each other.
            wrapper.logEvent(event.eventName, Bundle().apply {
                putString(event.category.name, event.category.value)
                putString(event.action.name, event.action.value)
                event.label.ifPresent {
                    putString(it.name, it.value)
                }
            })
        }.subscribe()
    }

    internal fun trackFirebaseClick(click: Event.Click) {
        globalDisposable += Observable.fromCallable {
            wrapper.logEvent(click.name, Bundle().apply {
                // The cast throws if identifier.value is neither a String nor null.
                putString(click.identifier.name, click.identifier.value as String?)
            })
        }.subscribe()
    }

    internal fun trackGoogleAnalyticsClick(click: Event.Click) {
        globalDisposable += Observable.fromCallable {
            googleAnalytics.send(HitBuilders.EventBuilder()
                    .setAction(click.name)
                    .setCategory(click.identifier.value as String?)
                    .build())
        }.subscribe()
    }

    override fun trackNetworkError(error: Event.NetworkError) {
        globalDisposable += Observable.fromCallable {
            trackGoogleAnalyticsNetworkError(error)
        }.subscribe()
    }

    internal fun trackGoogleAnalyticsNetworkError(error: Event.NetworkError) {
        globalDisposable += Observable.fromCallable {
            googleAnalytics.send(HitBuilders.EventBuilder()
                    .setAction(error.name)
                    .setCategory(error.identifier.value as String?)
                    .build())
        }.subscribe()
    }

    override fun trackWebView(event: Event.WebView) {
        globalDisposable += Observable.fromCallable {
            val eventBuilder = HitBuilders.EventBuilder()
                    .setAction(event.name)
                    .setCategory(event.identifier.value as String?)
            // Only GrubHubUrlOpened adds a label, its url value; other WebView events send action
            // and category only.
            when(event) {
                is Event.WebView.GrubHubUrlOpened -> eventBuilder.setLabel(event.url.value)
                else -> Unit
            }
            googleAnalytics.send(eventBuilder.build())
        }.subscribe()
    }

    override fun trackGtmPayload(payload: GtmPayload) {
        globalDisposable += Observable.fromCallable {
            // The payload's own bundle is logged as is, unlike trackGTMEvent, which builds one.
            wrapper.logEvent(payload.name, payload.bundle)
        }.subscribe()
    }

    companion object {
        /**
         * setScreen overwrites this Crashlytics key on each call, so reports show the latest
         * screen id.
         */
        const val CRASHLYTICS_SCREEN_ID = "screen"
    }
}
