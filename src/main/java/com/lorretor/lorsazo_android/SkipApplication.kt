/*
 * Sets up the app process: onCreate starts Koin and registers lifecycle callbacks on the main
 * thread, then runs the heavy SDK and data setup once on a computation thread. When that work
 * finishes, it pushes true into a BehaviorRelay on the main thread, so didFinishLoading
 * subscribers can wait for it. The background work also detects crash loops from launch timestamps
 * kept in shared preferences, and registers a device UUID until the server accepts it. A
 * process-lifecycle observer forwards create, start and stop events to ApplicationBehaviourService
 * and relaunches SplashActivity when asked, while ActivityLifecycleCallbacks tracks created
 * activities in a shared map.
 */
package com.lorretor.lorsazo_android

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import ca.lorsazo.customer.activities.SplashActivity
import ca.lorsazo.customer.extras.koin.androidModule
import ca.lorsazo.customer.extras.koin.serviceModule
import ca.lorsazo.customer.extras.koin.viewModule
import ca.lorsazo.customer.services.ApplicationBehaviourService
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.payloads.AppLaunch

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.appboy.AppboyLifecycleCallbackListener
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.threetenabp.AndroidThreeTen
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.api.VolleySkipError
import com.lorretor.lorsazo_android.api.v2.ApiClient
import com.lorretor.lorsazo_android.fragments.DeveloperPreferenceFragment
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities
import com.lorretor.lorsazo_android.utilities.OrderTrackerProgressUtils
import com.lorretor.lorsazo_android.utilities.ShortcutHelper
import com.lorretor.lorsazo_android.utilities.UserAddressHelper
import com.lorretor.lorsazo_android.utilities.ZopimChatHelper

import io.fabric.sdk.android.Fabric
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass

import net.ypresto.timbertreeutils.CrashlyticsLogExceptionTree
import net.ypresto.timbertreeutils.CrashlyticsLogTree
import net.ypresto.timbertreeutils.LogExclusionStrategy

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

import rx.schedulers.Schedulers as rxSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Holds two pieces of shared state: the app-wide CompositeDisposable and the loading relay. The
 * extension functions at the end reach both through any Application reference.
 */
class SkipApplication : MultiDexApplication() {

    /**
     * Holds the background setup subscription, the ApplicationObserver restart subscription and
     * anything callers add through globalDisposable; onTerminate clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorRelay replays its latest value to new subscribers, so a screen that subscribes
     * after setup finished still receives true at once.
     */
    private val didFinishLoadingSubject = BehaviorRelay.createDefault(false)

    override fun onCreate() {
        super.onCreate()

        // Subscribers see false until the success callback at the end of the background chain
        // emits true.
        didFinishLoadingSubject.accept(false)

        // Koin must be running before the background block reads GlobalContext.get().koin and
        // before the first resumed activity resolves Analytics.
        startKoin {
            androidContext(this@SkipApplication)
            modules(listOf(viewModule, serviceModule, androidModule))
        }

        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())

        val environment = if (BuildConfig.ADJUST_PROD_ENVIRONMENT) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
        // The environment is chosen by the BuildConfig flag: production when
        // ADJUST_PROD_ENVIRONMENT is true, sandbox otherwise.
        val config2 = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)
        config2.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config2)
        // Adjust.onCreate has already run, so the onPause and onResume calls these callbacks make
        // go to a configured SDK.
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())

        // Runs once on a computation thread. If any step throws, the remaining steps are skipped,
        // the error goes to Timber.e and the loading relay stays false.
        disposables += Observable.fromCallable {

            AndroidThreeTen.init(this)

            // ApiClient must be initialised first because the Fresco setup below takes its OkHttp
            // client from ApiClient.getOkHttpClient().
            ApiClient.init(this)

            // Warnings and above are logged to Crashlytics. Errors are also recorded as exceptions
            // unless the exclusion strategy below skips them.
            Timber.plant(CrashlyticsLogTree(Log.WARN))
            Timber.plant(CrashlyticsLogExceptionTree(Log.ERROR, object : LogExclusionStrategy {
                override fun shouldSkipLog(priority: Int, message: String?, tag: String?, throwable: Throwable?): Boolean {
                    // Returns true, which skips the report, for connectivity failures only: a
                    // Volley no-connection or timeout error, or a VolleySkipError whose reason is
                    // NoInternet.
                    return (throwable is NoConnectionError ||
                            throwable is TimeoutError ||
                            (throwable is VolleySkipError &&
                                    VolleySkipError.SkipApiErrorReason.getReason(throwable)
                                    == VolleySkipError.SkipApiErrorReason.NoInternet))
                }
            }))

            // SkipApi must be ready before the install registration further down calls
            // SkipApi.getAPI().
            SkipApi.initialize(this)
            FacebookSdk.sdkInitialize(this.applicationContext)
            AppEventsLogger.activateApp(this)

            // Images are fetched through the same OkHttp client as the API, with downsampling on,
            // and every request is logged by RequestLoggingListener.
            val config = ImagePipelineConfig.newBuilder(this)
                    .setNetworkFetcher(OkHttpNetworkFetcher(ApiClient.getOkHttpClient()))
                    .setDownsampleEnabled(true)
                    .setRequestListeners(setOf(RequestLoggingListener()))
                    .build()


            Fresco.initialize(this, config)

            DeveloperPreferenceFragment.setup(applicationContext)

            // With disabled(false), crash reporting stays on in every build type.
            val core = CrashlyticsCore.Builder()
                    .disabled(false)
                    .build()

            val crashlytics = Crashlytics.Builder()
                    .core(core)
                    .build()

            Fabric.with(this, crashlytics)

            // create notification channels for Android 8+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(NotificationManager::class.java))?.apply {

                    // Notifications choose their channel by these id strings, so the ids must
                    // match wherever notifications are built.
                    createNotificationChannel(NotificationChannel(
                            "delivery_notification_channel",
                            getString(R.string.push_channel_delivery),
                            NotificationManager.IMPORTANCE_DEFAULT))
                    createNotificationChannel(NotificationChannel(
                            "marketing_notification_channel",
                            getString(R.string.push_channel_marketing),
                            NotificationManager.IMPORTANCE_DEFAULT))

                    // remove Braze's default push notification channel, if it exists
                    notificationChannels
                            .filter { it.id == "com_appboy_default_notification_channel" }
                            .forEach { deleteNotificationChannel(it.id) }
                }
            }

            // APP_LAUNCHES_INSTANCES stores recent launch times as strings of epoch milliseconds.
            val prefs = getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)

            val currentSet = prefs.getStringSet(APP_LAUNCHES_INSTANCES, emptySet()).orEmpty()

            // Despite its name, delta is the current time; each stored value is subtracted from
            // it.
            val delta = System.currentTimeMillis()

            // more than one launch within the time window is treated as a crash loop
            val filtered = currentSet.filter { (delta - it.toLong()) < APP_LAUNCHES_TIME }.toMutableSet()
            // The current launch is not yet in the set. For example, with launches at t=0 and
            // t=10000, a launch at t=20000 finds both under 30000 ms old, so size is 2 and data is
            // cleared. The first and second launches in a window are only recorded, and older
            // timestamps are dropped each time.
            if (filtered.size > 1) {
                // Emptying the set makes counting start again from the next launch.
                prefs.edit().putStringSet(APP_LAUNCHES_INSTANCES, emptySet()).apply()

                val am = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager

                // This erases the app's stored data, including every preferences file used here
                // and the saved DEVICE_UUID.
                am.clearApplicationUserData()

                Timber.e("Crash loop: Cleared Application User Data")
            } else {
                filtered += delta.toString()

                prefs.edit().putStringSet(APP_LAUNCHES_INSTANCES, filtered).apply()
            }

            // DEVICE_UUID is saved only after postMobileInstall succeeds. If the post fails, the
            // key stays absent, and the next launch generates and posts a new UUID.
            if (prefs.getString(DEVICE_UUID, null) == null) {
                val uuid = UUID.randomUUID().toString()
                try {
                    // firstInstallTime is in epoch milliseconds. The lookup uses a literal package
                    // name and throws NameNotFoundException if that package is not installed.
                    val install = packageManager.getPackageInfo("com.lorretor.lorsazo_android", 0).firstInstallTime

                    // This call uses RxJava 1 schedulers, imported as rxSchedulers, unlike the
                    // RxJava 2 chain around it. The returned subscription is not kept.
                    SkipApi.getAPI().postMobileInstall(uuid, install)
                            .subscribeOn(rxSchedulers.io())
                            .observeOn(rxSchedulers.io())
                            .subscribe({
                                prefs.edit().putString(DEVICE_UUID, uuid).apply()
                            },
                                    { Timber.e(it) })

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }

            val koin = GlobalContext.get().koin

            // Koin fills both type-inferred get() calls from the parameter types of
            // AppMetricUtilities.initialize.
            AppMetricUtilities.initialize(this, koin.get(), koin.get())

            koin.get<RemoteConfigService>().init()

            // Resolving Garsatia makes Koin create it now; the returned instance is not used here.
            koin.get<Garsatia>()

            // Lifecycle observers must be added on the main thread, so this step is posted there.
            // The observer is passed the app's disposables, so its restart subscription lasts
            // until onTerminate.
            AndroidSchedulers.mainThread().scheduleDirect {
                ProcessLifecycleOwner.get().apply {
                    lifecycle.addObserver(
                            ApplicationObserver(
                                    koin.get(),
                                    disposables,
                                    applicationContext)
                    )
                }
            }

            // The static subscription holds this, and onTerminate clears it.
            subscription.add(OrderTrackerProgressUtils.cleanProgressPosition(this, false).subscribe())

            // The dynamic shortcuts API needs API level 25 (N_MR1).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortCutHelper = ShortcutHelper(this)
                shortCutHelper.buildDynamicShortcuts()
            }

        }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread after all background setup succeeds. The location
                    // listener and chat helper therefore start only after that setup.
                    didFinishLoadingSubject.accept(true)
                    UserAddressHelper.getInstance().initLocationListener(this)
                    ZopimChatHelper().init(applicationContext)
                }, { Timber.e(it) })

        // A one-time cleanup that runs on the main thread, apart from the background block. The
        // file is deleted on the first launch without the flag, then the flag is stored so later
        // launches skip it.
        val prefs = getSharedPreferences(GOOGLE_DATA_CLEAN, Context.MODE_PRIVATE)
        if (!prefs.contains(GOOGLE_DATA_CLEAN_FLAG)) {
            removeGMapDirtyFile()
            prefs.edit().putBoolean(GOOGLE_DATA_CLEAN_FLAG, true).apply()
        }
    }

    private fun removeGMapDirtyFile() {
        // The file lives in the app-private filesDir. File.delete returns false when the file is
        // missing, so an absent file is harmless.
        val file = File(filesDir, GOOGLE_DATA_CLEAN_FILE_NAME)
        try {
            file.delete()
        } catch (e: Exception) {
            Timber.e(e, "Error deleting ZoomDB file")
        }

    }

    companion object {

        @JvmStatic
        val subscription = CompositeSubscription()

        private const val APP_LAUNCHES_INSTANCES = "AppLaunchesInstances"
        /**
         * The crash-loop window, 30 seconds in milliseconds.
         */
        private const val APP_LAUNCHES_TIME = 30_000
        const val DEVICE_UUID = "DeviceUUID"
        const val DEVICE_PREFS = "DevicePrefs"
        const val GOOGLE_DATA_CLEAN = "GOOGLE_DATA_CLEAN"
        const val GOOGLE_DATA_CLEAN_FLAG = "fixed"
        const val GOOGLE_DATA_CLEAN_FILE_NAME = "ZoomTables.data"
    }

    /**
     * Forwards process lifecycle events into behaviourService.state, and starts SplashActivity in
     * a fresh task whenever restartApp emits.
     */
    class ApplicationObserver(
            private val behaviourService: ApplicationBehaviourService,
            appDisposable: CompositeDisposable,
            context: Context
    ) : DefaultLifecycleObserver {

        init {
            // The subscription is owned by appDisposable, not by this observer, so it stays active
            // until SkipApplication.onTerminate clears it.
            appDisposable += behaviourService.restartApp.subscribe {
                context.startActivity(
                        Intent(context, SplashActivity::class.java).apply {
                            // Use the flags to finish all other activities
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        },
                        ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out).toBundle()
                )
            }
        }

        /**
         * ProcessLifecycleOwner sends ON_CREATE once per process. ON_START comes when the first
         * activity starts, and ON_STOP comes shortly after the last one stops.
         */
        override fun onCreate(owner: LifecycleOwner) {
            behaviourService.state.accept(Lifecycle.Event.ON_CREATE)
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            behaviourService.state.accept(Lifecycle.Event.ON_START)
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            behaviourService.state.accept(Lifecycle.Event.ON_STOP)
            super.onStop(owner)
        }
    }

    /**
     * onCreate registers one instance of this class, so its instance state exists once per
     * process.
     */
    class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity?) {
            Adjust.onPause()
        }

        /**
         * firstOpen belongs to the single registered instance, so AppLaunch is tracked once per
         * process, on the first resumed activity.
         */
        override fun onActivityResumed(activity: Activity?) {
            Adjust.onResume()
            if (firstOpen) {
                GlobalContext.get().koin.get<Analytics>().trackGtmPayload(AppLaunch)
                firstOpen = false
            }
        }

        override fun onActivityStarted(activity: Activity?) {}

        override fun onActivityDestroyed(activity: Activity) {
            // The key must use the same "SimpleName/hashCode" format as onActivityCreated. The
            // hash code keeps two live instances of one class apart.
            runningActivities.remove("${activity.javaClass.kotlin.simpleName}/${activity.hashCode()}")
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

        override fun onActivityStopped(activity: Activity?) {}

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            runningActivities["${activity.javaClass.kotlin.simpleName}/${activity.hashCode()}"] = ""
        }

        private var firstOpen = true

        companion object {
            /**
             * The map is used as a concurrent set; only its keys matter, and every value is an
             * empty string.
             */
            private val runningActivities: ConcurrentMap<String, String> = ConcurrentHashMap()

            /**
             * Drops the hash suffix, so several instances of one activity class collapse into one
             * name.
             */
            fun runningActivities() = runningActivities.keys.mapNotNull { it.split("/").firstOrNull() }.toSet()
            /**
             * Only simple names are compared, so classes with the same name in different packages
             * match each other.
             */
            fun <T : Activity> isActivityRunning(clazz: KClass<T>) = runningActivities().any { it == clazz.simpleName }
        }
    }

    /**
     * Exposes the relay as a read-only Observable; each new subscriber first receives the current
     * value.
     */
    fun didFinishLoading(): Observable<Boolean> {
        return didFinishLoadingSubject
    }

    fun globalDisposable(): CompositeDisposable {
        return disposables
    }

    /**
     * Android does not call onTerminate on production devices, so this cleanup runs only in
     * emulated processes.
     */
    override fun onTerminate() {
        disposables.clear()
        subscription.clear()
        super.onTerminate()
    }
}

/**
 * The cast throws ClassCastException if the Application is not a SkipApplication.
 */
val Application.globalDisposable: CompositeDisposable
    get() = (this as SkipApplication).globalDisposable()

fun Application.didFinishLoading(): Observable<Boolean> = (this as SkipApplication).didFinishLoading()
