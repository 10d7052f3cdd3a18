/*
 * Fans app analytics out to Firebase, Google Analytics, Crashlytics and Snowplow. Screen changes
 * go through setScreen, which records the screen and then reports it to every backend; trackEvent
 * picks a sender by event type. Most sending runs inside Observable.fromCallable with a bare
 * subscribe() and no scheduler, so it runs at once on the calling thread. Each subscription is
 * added to the shared globalDisposable, so disposing it drops the ones still held.
 * trackSnowplowEvent encodes model events into maps and hands them straight to the Snowplow
 * wrapper.
 */
package ca.lorsazo.customer.analytics

import android.os.Bundle

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.EventData
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.GoogleTagManagerApi
import ca.lorsazo.customer.analytics.events.GoogleTagManagerV2
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.analytics.firebase.FirebaseWrapper
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.snowplow.ISnowplowEventWrapper
import ca.lorsazo.customer.analytics.snowplow.ISnowplowInterceptor
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.logging.crash.ICrashlyticsSdk
import ca.lorsazo.customer.logging.logs.Timber

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.privomex.analytics.snowplow.MapEncoder
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer

class AnalyticsImpl(
    private val activityProvider: ActivityProvider,
    private val globalDisposable: CompositeDisposable,
    private val googleAnalytics: Tracker,
    private val wrapper: FirebaseWrapper,
    private val crashlytics: ICrashlyticsSdk,
    private val snowplowPayloadInterceptor: ISnowplowInterceptor,
    private val snowEventWrapper: ISnowplowEventWrapper
) : Analytics {

    /**
     * Set before any reporting starts, so getScreen returns the new screen even if reporting it
     * fails.
     */
    private var currentScreen: Screen? = null

    companion object {
        const val CRASHLYTICS_SCREEN_ID = "screen"
    }

    override fun getScreen(): Screen? {
        return currentScreen
    }

    override fun setScreen(screen: Screen) {
        currentScreen = screen

        // The backends are called in the order written; an exception in one skips all later ones,
        // and onErrorReturn logs it through Timber instead of passing it to the subscriber.
        Observable.fromCallable {
            wrapper.setCurrentScreen(activityProvider.get(), screen.id)

            val bundle = Bundle().apply {
                putString("screenName", screen.id)
            }
            wrapper.logEvent("Screen", bundle)

            // "&cd" is the Google Analytics screen-name field; set on the tracker, it stays on
            // later hits, including the screen-view hit sent next.
            googleAnalytics.set("&cd", screen.id)
            googleAnalytics.send(HitBuilders.ScreenViewBuilder().build())

            crashlytics.setCustomKey(CRASHLYTICS_SCREEN_ID, screen.id)

            snowplowPayloadInterceptor.intercept(screen)

            // An empty gtm does nothing; a present one goes through trackGTMEvent, which starts
            // its own inner subscription.
            screen.gtm.fold({ }, { eventGTM ->
                trackGTMEvent(eventGTM)
            })
        }.onErrorReturn {
            Timber.e(it)
        }.subscribe().addTo(globalDisposable)
    }

    override fun trackEvent(event: Event) {
        // Every event reaches the Snowplow interceptor before dispatch, even a type that no branch
        // below matches.
        snowplowPayloadInterceptor.intercept(event)
        // The first branch that matches wins, so an event matching several of these types goes
        // only to the earliest one.
        when (event) {
            is Event.WebView -> trackWebView(event)
            is Event.NetworkError -> trackNetworkError(event)
            is GoogleTagManagerApi -> trackGtmApiEvent(event)
            is GoogleTagManagerV2 -> trackGTMEventV2(event)
            is GoogleTagManager -> trackGTMEvent(event)
            is Event.Click -> trackClick(event)
        }
    }

    override fun trackGtmPayload(payload: GtmPayload) {
        Observable.fromCallable {
            snowplowPayloadInterceptor.intercept(payload)
            wrapper.logEvent(payload.name, payload.bundle)
        }.subscribe().addTo(globalDisposable)
    }

    override fun trackSnowplowEvent(event: com.privomex.analytics.model.base.Event) {
        // Payload and contexts are serialized into maps; absent or Unit payloads become empty maps
        val payload = event.payload
        // A null or Unit payload becomes an empty map; any other payload is encoded field by field
        // into a map through MapEncoder.
        val payloadMap = if (payload == null || payload is Unit) {
            emptyMap<String, Any?>()
        } else {
            val encoder = MapEncoder(null)
            // The serializer is looked up from the payload's runtime class in an empty module, not
            // from its declared type.
            EmptySerializersModule.serializer(payload.javaClass).serialize(encoder, payload)
            encoder.result
        }
        val myEvent = SelfDescribing(
            event.schema,
            payloadMap
        )
        // Each context becomes its own SelfDescribingJson carrying that context's schema, so one
        // event with two contexts adds two entities.
        myEvent.entities
            .addAll(event.contexts.map { context ->
                val contextMap = if ((context as Any) is Unit) {
                    emptyMap<String, Any?>()
                } else {
                    val encoder = MapEncoder(null)
                    EmptySerializersModule.serializer(context.javaClass).serialize(encoder, context)
                    encoder.result
                }
                SelfDescribingJson(context.schema, contextMap)
            })

        snowEventWrapper.trackEvent(myEvent)
    }

    private fun trackNetworkError(error: Event.NetworkError) {
        Observable.fromCallable {
            trackGoogleAnalyticsNetworkError(error)
        }.subscribe().addTo(globalDisposable)
    }

    private fun trackWebView(event: Event.WebView) {
        Observable.fromCallable {
            // "&ea" is the event action and "&ec" the event category, so the event name becomes
            // the action and the identifier value the category.
            googleAnalytics.send(
                HitBuilders.EventBuilder()
                    .set("&ea", event.name)
                    .set("&ec", event.identifier.value)
                    .build()
            )
        }.subscribe().addTo(globalDisposable)
    }

    /**
     * Each helper below makes its own subscription, so a click is logged to Firebase first and
     * then to Google Analytics.
     */
    private fun trackClick(click: Event.Click) {
        Observable.fromCallable {
            trackFirebaseClick(click)
            trackGoogleAnalyticsClick(click)
        }.subscribe().addTo(globalDisposable)
    }

    override fun trackGTMEvent(event: GoogleTagManager) {
        Observable.fromCallable {
            wrapper.logEvent(event.eventName, Bundle().apply {

                // Bundle keys come from each field's own name, so the Firebase parameter names are
                // set by the event data, not here.
                putString(event.category.name, event.category.value)
                putString(event.action.name, event.action.value)
                // map is used only for its effect: an absent label adds no key.
                event.label.map {
                    // A label is a GtmLabel or the label's plain text (NotificationToggle's).
                    val label = it as? EventData.GtmLabel ?: EventData.GtmLabel(it.toString())
                    putString(label.name, label.value)
                }
                // Optional data adds one more key named by its title, with its value turned into a
                // string.
                event.data?.let {
                    putString(it.title, it.value.toString())
                }
            })
        }.subscribe().addTo(globalDisposable)
    }

    private fun trackGTMEventV2(event: GoogleTagManagerV2) {
        Observable.fromCallable {
            wrapper.logEvent(event.name, Bundle().apply {
                // All seven fields are always written, each under its own name; only data is
                // optional.
                putString(event.eventName.name, event.eventName.value)
                putString(event.componentName.name, event.componentName.value)
                putString(event.componentType.name, event.componentType.value)
                putString(event.componentId.name, event.componentId.value)
                putString(event.contentType.name, event.contentType.value)
                putString(event.contentAction.name, event.contentAction.value)
                putString(event.contentCta.name, event.contentCta.value)
                event.data?.let {
                    putString(it.title, it.value.toString())
                }
            })
        }.subscribe().addTo(globalDisposable)
    }

    private fun trackFirebaseClick(click: Event.Click) {
        Observable.fromCallable {
            // The bundle holds one key: the identifier's name mapped to its value.
            wrapper.logEvent(click.name, Bundle().apply {
                putString(click.identifier.name, click.identifier.value)
            })
        }.subscribe().addTo(globalDisposable)
    }

    private fun trackGoogleAnalyticsClick(click: Event.Click) {
        Observable.fromCallable {
            googleAnalytics.send(
                HitBuilders.EventBuilder()
                    .set("&ea", click.name)
                    .set("&ec", click.identifier.value)
                    .build()
            )
        }.subscribe().addTo(globalDisposable)
    }

    private fun trackGoogleAnalyticsNetworkError(error: Event.NetworkError) {
        Observable.fromCallable {
            googleAnalytics.send(
                HitBuilders.EventBuilder()
                    .set("&ea", error.name)
                    .set("&ec", error.identifier.value)
                    .build()
            )
        }.subscribe().addTo(globalDisposable)
    }

    private fun trackGtmApiEvent(event: GoogleTagManagerApi) {
        Observable.fromCallable {
            wrapper.logEvent(event.name, Bundle().apply {
                putString(event.event.name, event.event.value)
                // Conversation id, error code and error message are left out of the bundle when
                // null, so a call with none of them sends three keys.
                event.api_conversationId?.let {
                    putString(it.name, it.value)
                }
                putString(event.api_name.name, event.api_name.value)
                putString(event.api_action.name, event.api_action.value)
                event.error_code?.let {
                    putString(it.name, it.value)
                }
                event.error_message?.let {
                    putString(it.name, it.value)
                }
            })
        }.subscribe().addTo(globalDisposable)
    }
}
