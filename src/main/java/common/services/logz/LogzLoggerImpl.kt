/*
 * Buffers log entries in a cache and uploads them in batches. log only builds a LogzData and adds
 * it to the cache. The entry gets an increasing id, the fixed device context, the current customer
 * id and a timestamp. init wires the upload pipeline: timer ticks, cache-full signals and flush()
 * calls merge into triggers. Each trigger snapshots the cache and uploads a non-empty batch, one
 * batch at a time. On success it removes the uploaded entries; on failure it reports an error
 * message. dispose stops the pipeline.
 */
package common.services.logz

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observableInterval
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.publish.PublishSubject
import com.badoo.reaktive.utils.atomic.AtomicLong
import com.soywiz.klock.DateTime

import common.platform.Clock
import common.platform.ClockImpl
import common.services.Configuration
import common.services.Preferences

import kttp.JsonHttpClient
import types.toNonEmptyList

import types.Either

internal class LogzLoggerImpl(
    val configuration: Configuration,
    val logzConfig: LogzConfig,
    val logzCache: LogzCache<LogzData>,
    val network: LogzNetwork,
    val preferences: Preferences,
    val clock: Clock,
    val errorReporter: LogzErrorReporter,
    val scheduler: Scheduler
) : LogzLogger {

    /**
     * Builds production dependencies: a cache sized from the platform config, network access from
     * the environment and HTTP client, the system clock, and the main scheduler.
     */
    constructor(
            configuration: Configuration,
            preferences: Preferences,
            logzPlatform: LogzPlatform,
            httpClient: JsonHttpClient
    ) : this(
            configuration,
            logzPlatform.config,
            LogzCacheImpl(logzPlatform.config.cacheSize),
            LogzNetworkImpl(configuration.environment, httpClient),
            preferences,
            ClockImpl(),
            logzPlatform.errorReporter,
            mainScheduler
    )

    /**
     * Source of entry ids. Because addAndGet(1) is used, the first entry gets id 1 and each later
     * one is one higher, counted per instance.
     */
    private val idGen = AtomicLong()
    /**
     * Emits one upload trigger per flush() call; it is merged into the pipeline built in init.
     */
    private val flushRelay = PublishSubject<Unit>()

    private val disposable = CompositeDisposable()
    /**
     * Device, platform and app details are read once at construction, and the same context object
     * is attached to every entry.
     */
    private val context = configuration.run {
        LogzContext(
                deviceManufacturer = device.manufacturer,
                deviceModel = device.model,
                deviceId = device.id,
                platformName = platform.name,
                platformVersion = platform.version,
                applicationBuild = app.build,
                applicationVersion = app.version
        )
    }

    init {
        // Upload the cached logs periodically, when the cache is full, or when a flush is requested
        val flushTime = logzConfig.flushTime
        // The timer first fires after flushTime and then every flushTime. The cache-full stream
        // contributes only its true values.
        val flush = merge(
                observableInterval(flushTime, flushTime, scheduler),
                logzCache.isFull().filter { it },
                flushRelay
        )
        // concatMap handles triggers strictly in order, so two uploads never overlap.
        val uploads = flush
                .concatMap {
                    // toList() takes a copy at trigger time, so entries logged during an upload
                    // wait for the next batch. An empty cache yields nothing, so no empty upload
                    // is sent.
                    val list = logzCache.get().toList().toNonEmptyList()
                    if (list != null) observableOf(list) else observableOfEmpty()
                }
                .concatMapSingle { logs ->
                    network.uploadLogs(logs).map { logs }
                }
        // A Left carries the upload's Throwable, which is reduced to its message, or "Unknown"
        // when the message is null.
        val subscribeCache = uploads.subscribe { res ->
            val either = when (res) {
                is Either.Left -> Either.Left(res.value.message ?: "Unknown")
                is Either.Right -> Either.Right(res.value)
            }
            // Only a successful upload removes its batch, so after a failure the entries stay
            // cached for a later trigger.
            when (either) {
                is Either.Left -> errorReporter.report(either.value)
                is Either.Right -> logzCache.remove(either.value)
            }
        }
        // Keeping the subscription here lets dispose() stop both the timer and the uploads.
        disposable += subscribeCache
    }

    override fun dispose() {
        disposable.dispose()
    }

    override fun flush() {
        flushRelay.onNext(Unit)
    }

    /**
     * Nothing is sent from here; delivery happens later through the pipeline built in init.
     */
    override fun log(severity: LogzSeverity, message: String, extras: LogzExtras?) {
        logzCache.add(
                LogzData(
                        id = idGen.addAndGet(1),
                        severity = severity,
                        message = message,
                        context = context,
                        extras = extras,
                        customerId = preferences.customerId,
                        timestamp = DateTime.fromUnix(clock.epochMillis)
                )
        )
    }
}
