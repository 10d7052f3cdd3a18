/*
 * Routes internal SDK events to handlers that update caches, storage, triggers, geofences and
 * refresh requests. registerSubscribers attaches one subscriber per event class to the given
 * messenger, and each subscriber forwards to a private handler. Handlers share state through
 * atomic flags. A trigger message stored by onPendingTriggerReceived is dispatched only when a
 * later sent request with y() options or a triggered-actions event arrives. Content card, feature
 * flag and push max refreshes each start at most once per instance, because nothing here resets
 * their flags. Server config updates lead to refreshes only after a session has started.
 */
package bo.app

import android.content.Context
import com.braze.Braze
import com.braze.BrazeInternal
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.events.FeatureFlagsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.InAppMessageEvent
import com.braze.managers.BrazeGeofenceManager
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import kotlinx.coroutines.Job
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every collaborator is passed in. Handlers only call into them and keep their own state in the
 * fields below.
 */
class a1(
    private val applicationContext: Context,
    private val locationManager: j2,
    private val dispatchManager: f2,
    val brazeManager: z1,
    val userCache: x6,
    private val deviceCache: l0,
    private val triggerManager: u2,
    private val triggerReEligibilityManager: x2,
    private val eventStorageManager: d1,
    private val geofenceManager: BrazeGeofenceManager,
    private val externalEventPublisher: h2,
    private val configurationProvider: BrazeConfigurationProvider,
    private val contentCardsStorageProvider: b0,
    private val sdkMetadataCache: g5,
    private var serverConfigStorageProvider: k5,
    private val featureFlagsManager: g1,
    private val pushDeliveryManager: j4
) {
    /**
     * Set by requestContentCardsRefresh and consumed by requestTriggerUpdate through
     * compareAndSet, so one request yields at most one triggerManager.a(u3()) call.
     */
    val triggerRefreshRequested = AtomicBoolean(false)
    /**
     * Set together with pendingTriggerMessage in onPendingTriggerReceived. dispatchPendingTrigger
     * clears this flag before reading the message, so only one caller gets to dispatch it.
     */
    private val pendingTriggerAvailable = AtomicBoolean(false)
    private var pendingTriggerMessage: k6? = null
    /**
     * Becomes true on the first session start and is never reset here. Until then
     * onServerConfigUpdated skips its refresh checks.
     */
    private val sessionStarted = AtomicBoolean(false)
    /**
     * Keeps the delayed retry so that a newer schedule or a cancel event can stop the previous
     * one.
     */
    private var contentCardRetryJob: Job? = null

    /**
     * Each flag guards one refresh kind. Once compareAndSet has set it, no code in this class
     * clears it, so later calls only log.
     */
    private val featureFlagsRefreshing = AtomicBoolean(false)
    private val contentCardsRefreshing = AtomicBoolean(false)
    private val pushMaxRefreshing = AtomicBoolean(false)

    private fun sdkEnabledSubscriber() = IEventSubscriber<m3> {
        onSdkInitialized(it)
    }

    private fun contentCardRetrySubscriber() = IEventSubscriber<y> {
        onContentCardRetryScheduled(it)
    }

    private fun storageExceptionSubscriber() = IEventSubscriber<w5> {
        onStorageException(it)
    }

    private fun triggerEventSubscriber() = IEventSubscriber<m6> {
        onTriggerEventReceived(it)
    }

    private fun triggerFailedSubscriber() = IEventSubscriber<t6> {
        onTriggerFailed(it)
    }

    private fun requestDataFlush() {
        brazelog { "Requesting data flush." }
        brazeManager.a()
    }

    private fun refreshFeatureFlags() {
        // Only the caller that flips the flag from false to true calls featureFlagsManager.a().
        // For example, if a session start and a server config update both ask, only the first one
        // sends.
        if (featureFlagsRefreshing.compareAndSet(false, true)) {
            brazelog { "Automatically requesting Feature Flags refresh." }
            featureFlagsManager.a()
        } else {
            brazelog { "Feature Flags refresh was already requested. Not requesting again." }
        }
    }

    private fun refreshContentCards() {
        if (contentCardsRefreshing.compareAndSet(false, true)) {
            brazelog { "Automatically requesting Content Card refresh." }
            // Passes the two values read from contentCardsStorageProvider. The retry path passes
            // the same two values plus a retry count.
            brazeManager.a(
                contentCardsStorageProvider.e(),
                contentCardsStorageProvider.f()
            )
        } else {
            brazelog { "Content Card refresh was already requested. Not requesting again." }
        }
    }

    private fun refreshPushMax() {
        if (pushMaxRefreshing.compareAndSet(false, true)) {
            brazelog { "Automatically requesting Push Max refresh." }
            brazeManager.f()
        } else {
            brazelog { "Push Max refresh was already requested. Not requesting again." }
        }
    }

    /**
     * Registers seventeen subscribers, one per event class. The throwable subscriber gets no
     * semaphore here, so it only logs.
     */
    fun registerSubscribers(eventMessenger: h2) {
        eventMessenger.apply {
            b(q0::class.java, brazeRequestSentSubscriber())
            b(s0::class.java, brazeRequestSubscriber())
            b(n5::class.java, sessionStartSubscriber())
            b(p5::class.java, sessionSealedSubscriber())
            b(k6::class.java, triggerSubscriber())
            b(j5::class.java, serverConfigSubscriber())
            b(Throwable::class.java, throwableSubscriber(null))
            b(w5::class.java, storageExceptionSubscriber())
            b(v6::class.java, triggeredActionsSubscriber())
            b(m3::class.java, sdkEnabledSubscriber())
            b(r1::class.java, geofencesSubscriber())
            b(h1::class.java, featureFlagsSubscriber())
            b(m6::class.java, triggerEventSubscriber())
            b(d3::class.java, inAppMessageSubscriber())
            b(t6::class.java, triggerFailedSubscriber())
            b(y::class.java, contentCardRetrySubscriber())
            b(x::class.java, contentCardRetryScheduledSubscriber())
        }
    }

    /**
     * A non-null throwable goes to brazeManager.b, and any exception from that call is logged
     * rather than rethrown. The finally block releases the optional semaphore even when logging
     * fails, so a thread waiting on it is not left blocked.
     */
    fun throwableSubscriber(semaphore: Semaphore?) = IEventSubscriber<Throwable> { error ->
        try {
            if (error != null) {
                try {
                    brazeManager.b(error)
                } catch (ex: Exception) {
                    brazelog(BrazeLogger.Priority.E, ex) {
                        "Failed to log throwable."
                    }
                }
            }
        } finally {
            semaphore?.release()
        }
    }

    /**
     * Takes the same request parts as brazeRequestSubscriber, but passes false to the caches and
     * gives each event to dispatchManager. When the options report y(), it runs the pending
     * trigger update and dispatch before calling brazeManager.a(true).
     */
    fun brazeRequestSentSubscriber() = IEventSubscriber<q0> { event ->
        val request = event.a()

        request.d()?.let { requestOptions ->
            if (requestOptions.y()) {
                // Both calls do nothing unless their flags were set earlier by
                // requestContentCardsRefresh or onPendingTriggerReceived.
                requestTriggerUpdate()
                dispatchPendingTrigger()
                brazeManager.a(true)
            }
        }

        request.b()?.let { deviceCache.a(it, false) }

        request.e()?.let {
            userCache.a(it, false)
            // When the user data has a push_token key, both caches also get g() and e(), the same
            // pair that onNewSessionStarted calls.
            if (it.w().has("push_token")) {
                userCache.g()
                deviceCache.e()
            }
        }

        request.f()?.let { eventContainer ->
            eventContainer
                .b()
                .forEach { dispatchManager.a(it) }
        }

        request.d()?.let {
            if (it.w()) {
                serverConfigStorageProvider.w()
            }
        }

        // Only for k4 requests, t() goes to pushDeliveryManager.b here and to
        // pushDeliveryManager.a in brazeRequestSubscriber.
        if (request is k4) {
            pushDeliveryManager.b(request.t())
        }
    }

    /**
     * Cache calls pass true here, events go to eventStorageManager, i() is stored in
     * sdkMetadataCache, and options reporting y() lead to brazeManager.a(false).
     */
    fun brazeRequestSubscriber() = IEventSubscriber<s0> { event ->
        val request = event.a()
        request.b()?.let { deviceCache.a(it, true) }
        request.e()?.let { userCache.a(it, true) }
        request.f()?.let { eventStorageManager.a(it.b()) }
        request.d()?.let {
            if (it.y()) {
                brazeManager.a(false)
            }
        }
        request.i()?.let { sdkMetadataCache.a(it) }
        request.d()?.let {
            if (it.w()) {
                serverConfigStorageProvider.w()
            }
        }

        if (request is k4) {
            pushDeliveryManager.a(request.t())
        }
    }

    fun sessionStartSubscriber() = IEventSubscriber<n5> {
        onNewSessionStarted(it)
    }

    fun sessionSealedSubscriber() = IEventSubscriber<p5> {
        flushOnSessionSealedRequest(it)
    }

    fun triggerSubscriber() = IEventSubscriber<k6> {
        onPendingTriggerReceived(it)
    }

    fun serverConfigSubscriber() = IEventSubscriber<j5> {
        onServerConfigUpdated(it)
    }

    fun geofencesSubscriber() = IEventSubscriber<r1> {
        onGeofencesReceived(it)
    }

    fun featureFlagsSubscriber() = IEventSubscriber<h1> {
        onFeatureFlagsReceived(it)
    }

    fun triggeredActionsSubscriber() = IEventSubscriber<v6> {
        onTriggeredActionsReceived(it)
    }

    fun inAppMessageSubscriber() = IEventSubscriber<d3> {
        onInAppMessageTriggered(it)
    }

    fun dispatchPendingTrigger() {
        // The flag is cleared before the message is read. If the flag is set but the message is
        // null, nothing is sent and the flag still ends cleared.
        if (pendingTriggerAvailable.compareAndSet(true, false)) {
            pendingTriggerMessage?.let {
                val request = g4(it.a(), it.b())
                triggerManager.a(request)
                pendingTriggerMessage = null
            }
        }
    }

    fun requestTriggerUpdate() {
        // Example: after requestContentCardsRefresh sets the flag, the first call sends u3() to
        // triggerManager and a second call does nothing.
        if (triggerRefreshRequested.compareAndSet(true, false)) {
            triggerManager.a(u3())
        }
    }

    fun requestContentCardsRefresh() {
        // Runs only when brazeManager.c() is true. It marks a trigger refresh as wanted, sends the
        // request built by x3.a().c(), then calls brazeManager.a(false). The u3() request itself
        // goes out later, when requestTriggerUpdate runs.
        if (brazeManager.c()) {
            triggerRefreshRequested.set(true)
            brazelog { "Requesting trigger refresh." }

            brazeManager.a(x3.a().c())
            brazeManager.a(false)
        }
    }

    private fun contentCardRetryScheduledSubscriber() = IEventSubscriber<x> {
        onContentCardRetryCancelled(it)
    }

    /**
     * Cancels and forgets the scheduled retry. With no job stored, this does nothing.
     */
    private fun onContentCardRetryCancelled(event: x) {
        contentCardRetryJob?.cancel()
        contentCardRetryJob = null
    }

    private fun onContentCardRetryScheduled(event: y) {
        val timeInMs = event.a()
        val retryCount = event.b()
        brazelog(BrazeLogger.Priority.V) { "ContentCardRetryEvent received. timeInMS: $timeInMs, retryCount: $retryCount" }
        // Replaces any earlier job, so only the latest schedule runs. For example, events with
        // 5000 and then 2000 ms leave only the 2000 ms job, which passes the card values plus
        // retryCount.
        contentCardRetryJob?.cancel()
        contentCardRetryJob = BrazeCoroutineScope.launchDelayed(timeInMs) {
            brazeManager.a(
                contentCardsStorageProvider.e(),
                contentCardsStorageProvider.f(),
                retryCount
            )
        }
    }

    private fun onStorageException(storageException: w5) {
        // Exceptions from brazeManager.a are logged, not rethrown.
        try {
            brazeManager.a(storageException)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to log the storage exception." }
        }
    }

    private fun onNewSessionStarted(event: n5) {
        brazelog { "Session start event for new session received." }

        // j.h.a builds an optional value from the session's n(). When it is non-null, it is given
        // the same n() and passed to brazeManager.a.
        val newTrigger = j.h.a(event.a().n())
        newTrigger?.a(event.a().n())
        newTrigger?.let { brazeManager.a(it) }

        locationManager.a()

        brazeManager.a(true)

        userCache.g()
        deviceCache.e()

        // Only sends when brazeManager.c() is true, and sets the trigger refresh flag that a later
        // sent request or triggered-actions event consumes.
        requestContentCardsRefresh()
        requestDataFlush()

        if (configurationProvider.isAutomaticGeofenceRequestsEnabled) {
            brazelog { "Requesting geofence refresh on session created event." }
            BrazeInternal.requestGeofenceRefresh(applicationContext, false)
        } else {
            brazelog { "Not automatically requesting geofence refresh on session created event." }
        }

        // Set before the server-config checks below. From this point, config updates may start
        // refreshes too, and the refresh flags keep each kind to one request.
        sessionStarted.set(true)

        // Each automatic refresh depends on the stored server config: p() for content cards, r()
        // for feature flags and u() for push max.
        if (serverConfigStorageProvider.p()) {
            refreshContentCards()
        } else {
            brazelog { "Not automatically requesting Content Card refresh on session created event due to server configuration." }
        }

        if (serverConfigStorageProvider.r()) {
            refreshFeatureFlags()
        } else {
            brazelog { "Not automatically requesting Feature Flags refresh on session created event due to server configuration." }
        }

        if (serverConfigStorageProvider.u()) {
            refreshPushMax()
        } else {
            brazelog { "Not automatically requesting Push Max on session created event due to server configuration." }
        }
    }

    private fun onSdkInitialized(event: m3) {
        // Makes the same brazeManager.a(true) call and content card request as a session start,
        // without the flush, location or geofence work.
        brazeManager.a(true)
        requestContentCardsRefresh()
    }

    /**
     * onSessionSealed runs first. Then two flushes are requested: the public Braze instance's
     * immediate flush and brazeManager.a().
     */
    private fun flushOnSessionSealedRequest(message: p5) {
        val event = message
        onSessionSealed(event)
        // Request immediate data flush
        Braze.getInstance(applicationContext).requestImmediateDataFlush()
        requestDataFlush()
    }

    private fun onServerConfigUpdated(event: j5) {
        val serverConfig = event.a()
        // Geofence settings are applied on every update, even before a session. The refresh checks
        // then read r(), i() and q() from the incoming config rather than from the stored
        // provider.
        geofenceManager.configureFromServerConfig(serverConfig)

        // Don't check for refreshes before a session has started.
        if (!sessionStarted.get()) {
            return
        }

        if (serverConfig.r()) {
            refreshContentCards()
        }

        if (serverConfig.i()) {
            refreshFeatureFlags()
        }

        if (serverConfig.q()) {
            refreshPushMax()
        }
    }

    private fun onGeofencesReceived(event: r1) {
        val geofences = event.a()
        geofenceManager.registerGeofences(geofences)
    }

    private fun onFeatureFlagsReceived(event: h1) {
        val featureFlags = event.a()
        // The value returned by featureFlagsManager.a is published as a FeatureFlagsUpdatedEvent.
        val updatedEvent = featureFlagsManager.a(featureFlags)
        externalEventPublisher.a(updatedEvent, FeatureFlagsUpdatedEvent::class.java)
    }

    private fun onPendingTriggerReceived(message: k6) {
        // A second message arriving before dispatch overwrites the first, so only the latest one
        // is sent.
        pendingTriggerAvailable.set(true)
        pendingTriggerMessage = message

        brazelog(BrazeLogger.Priority.I) { "Requesting trigger update due to trigger-eligible push click event" }

        brazeManager.a(x3.a().c())
    }

    private fun onTriggeredActionsReceived(event: v6) {
        // The actions reach triggerManager before the pending update and the stored trigger are
        // dispatched.
        triggerManager.a(event.a())
        requestTriggerUpdate()
        dispatchPendingTrigger()
    }

    private fun onTriggerEventReceived(event: m6) {
        triggerManager.a(event.a())
    }

    private fun onInAppMessageTriggered(event: d3) {
        val triggerEvent = event.a()
        val triggeredAction = event.b()
        val inAppMessage = event.c()
        val userId = event.d()

        // Checking b(), publishing and recording the time all run under one lock on
        // triggerReEligibilityManager, so two concurrent calls here cannot both pass b() before
        // a() records the action.
        synchronized(triggerReEligibilityManager) {
            if (triggerReEligibilityManager.b(triggeredAction)) {
                val newInAppMessageEvent =
                    InAppMessageEvent(triggerEvent, triggeredAction, inAppMessage, userId)
                externalEventPublisher.a(newInAppMessageEvent, InAppMessageEvent::class.java)
                triggerReEligibilityManager.a(
                    triggeredAction,
                    DateTimeUtils.nowInSeconds()
                )
                // nowInSeconds is read again here, so the two recorded times can differ by a
                // second.
                triggerManager.a(DateTimeUtils.nowInSeconds())
            } else {
                brazelog { "Could not publish in-app message with trigger action id: " + "${triggeredAction.id}" }
            }
        }
    }

    private fun onTriggerFailed(event: t6) {
        triggerManager.a(event.a(), event.b())
    }

    private fun onSessionSealed(sessionSealedEvent: p5) {
        // Follows the session-start path, except that j.h.a gets session.v() and the built value
        // is then given session.n().
        val session = sessionSealedEvent.a()

        val closeTrigger = j.h.a(session.v())
        closeTrigger?.a(session.n())
        closeTrigger?.let { brazeManager.a(it) }
    }
}
